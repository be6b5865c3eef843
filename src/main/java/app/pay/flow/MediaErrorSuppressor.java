/*
 * Swallows every MediaPlayer error by reporting it as handled, so Android does not call the
 * completion listener.
 */
package app.pay.flow;

import android.media.MediaPlayer;

public final class MediaErrorSuppressor implements MediaPlayer.OnErrorListener {
    public static final MediaErrorSuppressor INSTANCE = new MediaErrorSuppressor();

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }
}
