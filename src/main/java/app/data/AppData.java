package app.data;

/** What a session records about the app. */
public abstract class AppData {
}
