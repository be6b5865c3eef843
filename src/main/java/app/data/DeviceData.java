package app.data;

/** What a session records about the device. */
public abstract class DeviceData {
}
