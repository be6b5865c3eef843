// Stand-in for the Tencent LiteAV player's constants: the render settings CameraVideoView uses and the
// play events the stand-in player sends.
package com.tencent.rtmp;

public final class TXLiveConstants {
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_ROTATION_PORTRAIT = 0;

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;

    private TXLiveConstants() {
    }
}
