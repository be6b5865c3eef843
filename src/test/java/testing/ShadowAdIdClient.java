package testing;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part: the device's Google advertising id service. */
@Implements(AdvertisingIdClient.class)
public class ShadowAdIdClient {
    /** The id the device reports; null makes the service fail as on a device without one. */
    public static String adId = "host-ad-id";

    @Implementation
    protected static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) throws java.io.IOException {
        if (adId == null) {
            throw new java.io.IOException("no advertising id service");
        }
        return new AdvertisingIdClient.Info(adId, false);
    }
}
