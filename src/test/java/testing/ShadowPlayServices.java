package testing;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part: this device has Google Play services, as a phone does. */
@Implements(GoogleApiAvailability.class)
public class ShadowPlayServices {
    /** What the device answers; a test sets SERVICE_MISSING for a device without Play services. */
    public static int status = ConnectionResult.SUCCESS;

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return status;
    }
}
