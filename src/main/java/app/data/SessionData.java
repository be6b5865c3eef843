package app.data;

/** The data of a session that stays the same while it runs: the app's, the OS's and the device's. */
public abstract class SessionData {
    public abstract AppData getAppData();

    public abstract OsData getOsData();

    public abstract DeviceData getDeviceData();
}
