/*
 * Bundles the app, OS and device data of a session into one immutable value with value-based
 * equality, hashing and a readable string form. The three parts are set once in the constructor
 * and read back through the SessionData getters.
 */
package app.data;

public final class StaticSessionData extends SessionData {
    public final AppData appData;
    public final OsData osData;
    public final DeviceData deviceData;

    public StaticSessionData(AppData appData, OsData osData, DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final AppData getAppData() {
        return this.appData;
    }

    @Override
    public final DeviceData getDeviceData() {
        return this.deviceData;
    }

    @Override
    public final OsData getOsData() {
        return this.osData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any SessionData and compares through its getters, so other implementations with
        // equal parts are equal; all three fields must be non-null.
        if (obj instanceof SessionData) {
            SessionData other = (SessionData) obj;
            if (!this.appData.equals(other.getAppData()) || !this.osData.equals(other.getOsData()) || !this.deviceData.equals(other.getDeviceData())) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Folds the three hashes in a fixed order, multiplying by 1000003 and letting int overflow
     * wrap between steps, so swapping the osData and deviceData values gives a different hash; a
     * null field throws here.
     */
    @Override
    public final int hashCode() {
        return ((((this.appData.hashCode() ^ 1000003) * 1000003) ^ this.osData.hashCode()) * 1000003) ^ this.deviceData.hashCode();
    }

    @Override
    public final String toString() {
        // Produces, for example, StaticSessionData{appData=A, osData=O, deviceData=D}, using each
        // part's own toString.
        StringBuilder sb = new StringBuilder("StaticSessionData{appData=");
        sb.append(this.appData);
        sb.append(", osData=");
        sb.append(this.osData);
        sb.append(", deviceData=");
        sb.append(this.deviceData);
        sb.append("}");
        return sb.toString();
    }
}
