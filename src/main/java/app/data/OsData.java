package app.data;

/** What a session records about the operating system. */
public abstract class OsData {
}
