// Stand-in for the Tencent LiteAV VOD player (native SDK, not on Maven Central). It decodes nothing: it
// keeps the player state (url, playing/paused, mute, loop, rate, settings) and sends the listener the
// events that follow from the calls, on the main looper: startVodPlay sends PREPARED, and playback that
// starts (auto play, or resume after PREPARED) sends PLAY_BEGIN. No media is read, so no END event comes
// and the duration is 0.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXCloudVideoView playerView;
    private String url;
    private boolean autoPlay = true;
    private boolean loop;
    private boolean mute;
    private float rate = 1f;
    private int renderMode;
    private int renderRotation;
    private boolean prepared;
    private boolean playing;
    // Counts startVodPlay/stopPlay calls, so events of an earlier play are dropped.
    private int generation;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }

    public String getUrl() {
        return url;
    }

    public int startVodPlay(String playUrl) {
        url = playUrl;
        prepared = false;
        playing = false;
        final int current = ++generation;
        main.post(() -> {
            if (current != generation) {
                return;
            }
            prepared = true;
            send(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
            if (autoPlay && current == generation) {
                begin();
            }
        });
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        generation++;
        prepared = false;
        playing = false;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    /** Starts playback once the url is prepared; before that, or with no url, there is nothing to play. */
    public void resume() {
        if (prepared && !playing) {
            begin();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getDuration() {
        return 0f;
    }

    private void begin() {
        playing = true;
        send(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
    }

    private void send(int event) {
        ITXVodPlayListener target = listener;
        if (target != null) {
            target.onPlayEvent(this, event, new Bundle());
        }
    }
}
