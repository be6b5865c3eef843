package app.media2;

import android.media.MediaMuxer;

/**
 * The recording's MediaMuxer, shared by the video encoder and the audio sink. Whoever records sets mediaMuxer
 * (made on the output file) before recording starts; the video encoder adds its track and starts it.
 */
public final class Muxer {
    public MediaMuxer mediaMuxer;
    /** True once mediaMuxer has started; samples are written only then. */
    public boolean started;
    /** True once the video track is added. */
    public boolean trackAdded;
    /** The audio track, added by EncoderAudioSink before the start; -1 while there is none. */
    public int audioTrackIndex = -1;
}
