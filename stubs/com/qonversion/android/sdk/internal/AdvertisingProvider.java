// Stand-in for the Qonversion SDK's internal advertising-id provider; a is the synthetic accessor
// app/dispatch/TaskRunnable calls. No advertising id is looked up: the requests are only recorded.
package com.qonversion.android.sdk.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AdvertisingProvider {
    public interface Callback {
    }

    /** Callbacks of the requests made, in order. */
    public static final List<Callback> requests = new ArrayList<>();

    private AdvertisingProvider() {
    }

    public static void a(Context context, Callback callback) {
        requests.add(callback);
    }
}
