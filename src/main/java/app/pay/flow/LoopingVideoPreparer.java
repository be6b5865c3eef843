/*
 * Starts each prepared MediaPlayer and sets its looping from the remote config key video_loop,
 * using one shared INSTANCE.
 */
package app.pay.flow;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

import user.UserHolder;
import config.ConfigUtils;

public final class LoopingVideoPreparer implements MediaPlayer.OnPreparedListener {
    public static final LoopingVideoPreparer INSTANCE = new LoopingVideoPreparer();

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
        // Only the exact value 0 turns looping off; a missing key defaults to 1 and loops.
        if (Intrinsics.areEqual(ConfigUtils.getString(UserHolder.INSTANCE.getRemoteConfig(), "video_loop", "1"), "0")) {
            mp.setLooping(false);
        } else {
            mp.setLooping(true);
        }
    }
}
