// Stand-in for the Glide generated API the camerax fork ships as GlideApp: with(context) hands on to the
// real Glide.with.
package com.luck.lib.camerax;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
