/*
 * Holds one log text as an immutable value; its equality, hash and string form depend only on that
 * text.
 */
package app.data;

import androidx.annotation.NonNull;

public final class LogEntry extends Report.Session.Event.Log {
    public final String content;

    public LogEntry(String content) {
        this.content = content;
    }

    @Override
    @NonNull
    public final String getContent() {
        return this.content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any Report.Session.Event.Log by getContent, not just a LogEntry; content must be
        // non-null, or equals and hashCode throw.
        if (obj instanceof Report.Session.Event.Log) {
            return this.content.equals(((Report.Session.Event.Log) obj).getContent());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.content.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Log{content=" + this.content + "}";
    }
}
