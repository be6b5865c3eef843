package app.media2;

import android.media.MediaFormat;

/**
 * Takes the played video's audio into the recording: its track format becomes the muxer's audio track, and
 * VideoPlayer.feedInput writes the samples.
 */
public final class EncoderAudioSink implements VideoPlayer.PacketSink {
    /** The recording the audio goes to; null while nothing records. */
    public TextureMovieEncoder encoder;

    /** Adds the audio track; a muxer can take tracks only before it starts. */
    public void setFormat(MediaFormat format) {
        if (encoder == null) {
            return;
        }
        Muxer muxer = encoder.muxer;
        if (muxer.mediaMuxer != null && !muxer.started) {
            muxer.audioTrackIndex = muxer.mediaMuxer.addTrack(format);
        }
    }
}
