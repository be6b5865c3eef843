package app.pay.flow;

import android.media.MediaPlayer;

import com.qb.camera.module.pay.ChoosePayActivity;

public final class MediaErrorSuppressor implements MediaPlayer.OnErrorListener {
    public static final MediaErrorSuppressor INSTANCE = new MediaErrorSuppressor();

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        ChoosePayActivity.Launcher launcher = ChoosePayActivity.launcher;
        // Returning true marks the error handled, so MediaPlayer does not go on to call a
        // completion listener.
        return true;
    }
}
