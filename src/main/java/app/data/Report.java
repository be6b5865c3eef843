package app.data;

import androidx.annotation.NonNull;

/** A crash report, with the parts of its session the report model reads. */
public abstract class Report {
    public abstract static class Session {
        /** The user a session belongs to. */
        public abstract static class User {
            @NonNull
            public abstract String getIdentifier();
        }

        public abstract static class Event {
            /** A log line recorded with an event. */
            public abstract static class Log {
                @NonNull
                public abstract String getContent();
            }
        }
    }
}
