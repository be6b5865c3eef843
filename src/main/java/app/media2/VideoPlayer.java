package app.media2;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.Surface;

import app.ui.DevLog;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;

/**
 * 播放器
 */
public final class VideoPlayer {

    /**
     * When set, must be an EncoderAudioSink. The audio thread passes it the audio track format,
     * and feedInput copies each compressed audio sample into its encoder's muxer.
     */
    public static PacketSink sink;

    public VideoThread videoThread;
    public AudioThread audioThread;

    public String path;
    public Surface surface;

    /**
     * Must be assigned before VideoThread reaches a video track, because get() is called on it
     * without a null check. Each callback is skipped if its target has been cleared.
     */
    public SoftReference<PlaybackCallback> callbackRef;
    //开始播放的时间（单位ms）
    public long baseTimeMs;
    public boolean ready = true;
    /**
     * When true, video frames are released without pacing and ended is set. Both decode loops then
     * stop doing work until ended is cleared.
     */
    public boolean finishing = false;
    /**
     * Only VideoThread honours this. AudioThread always stops at end of stream.
     */
    public boolean looping = false;

    /**
     * While playing is false or ended is true, both loops spin without sleeping. Only an interrupt
     * ends them.
     */
    public volatile boolean playing;
    public volatile boolean ended;

    /**
     * Called on the decode threads, not on the thread that created the player.
     */
    public interface PlaybackCallback {
        void onEnd();

        /**
         * width and height already include the rotation swap, so they match the displayed
         * orientation.
         */
        void onVideoSize(int width, int height, int orientation);

        void onFrameRate(int rate);
    }

    public interface PacketSink {
    }

    public VideoPlayer(Surface surface, String path) {
        this.surface = surface;
        this.path = path;

        this.playing = false;
        this.ended = false;
    }

    /**
     * Decodes the first video track straight onto the surface, paced against baseTimeMs.
     */
    public final class VideoThread extends Thread {
        @Override
        public void run() {
            MediaExtractor extractor = null;
            MediaCodec decoder = null;
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            // With no path, the thread returns before any extractor or codec exists, and no
            // callback fires.
            if (path == null) {
                return;

            }
            try {
                mediaMetadataRetriever.setDataSource(path);
            } catch (IllegalArgumentException e){
                e.printStackTrace();
                return;
            }

            // Extractor to pull compressed data
            extractor = new MediaExtractor();
            try {
                extractor.setDataSource(path);
                mediaMetadataRetriever.setDataSource(path);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // -1 means no video track was found. The decoder then stays null and the thread
            // returns.
            int trackIndex = -1;
            try {
                for (int index = 0; index < extractor.getTrackCount(); ++index) {
                    if (extractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                        trackIndex = index;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(trackIndex >= 0) {
                MediaFormat format = extractor.getTrackFormat(trackIndex);

                int outRotation = 0;
                int videoW = format.getInteger(MediaFormat.KEY_WIDTH);
                int videoH = format.getInteger(MediaFormat.KEY_HEIGHT);
                long duration = format.getLong(MediaFormat.KEY_DURATION);

                long time = duration/1000000;
                // Used when no track declares KEY_FRAME_RATE. The loop does not break, so the last
                // track that declares it wins.
                int framerate = 30;

                int trackCount = extractor.getTrackCount();
                for (int i = 0; i < trackCount; i++) {

                    MediaFormat mediaFormat = extractor.getTrackFormat(i);
                    if (mediaFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {

                        framerate = mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);

                    }
                }

                DevLog.error("framerate"+framerate);

                String rotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                //返回结果的角度大小
                if (rotation != null) {
                    outRotation = Integer.valueOf(rotation);
                }
                if (callbackRef.get() != null) {
                    // Rotations of 90 and 270 swap the axes. For example, 1920x1080 with rotation
                    // 90 is reported as 1080x1920.
                    callbackRef.get().onVideoSize(outRotation % 180 == 0 ? videoW : videoH, outRotation % 180 == 0 ? videoH : videoW, outRotation);
                    callbackRef.get().onFrameRate(framerate);
                }

                extractor.selectTrack(trackIndex);
                try {
                    decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
                    // Output goes to the surface, so frames are shown by
                    // releaseOutputBuffer(index, true) rather than copied.
                    decoder.configure(format, surface, null, 0);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (decoder == null) {
                Log.d("Player", "video decoder is unexpectedly null");
                extractor.release();
                return;
            }
            decoder.start();

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            ByteBuffer[] inputBuffers = decoder.getInputBuffers();
            boolean isEOF = false;
            try {
                // Ends on interrupt, or at end of stream when not looping.
                while (!Thread.interrupted()) {
                    if (!playing) continue;

                    if (ended) continue;

                    if (!isEOF) {
                        isEOF = feedInput(extractor, decoder, inputBuffers, 0);
                        // On loop, the end-of-stream buffer already queued must be flushed after
                        // the seek. Otherwise the decoder would stop at it.
                        if (isEOF && looping) {
                            extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC); //seek到开始为止
                            decoder.flush();//需要flush之前喂入的数据
                            // The timestamps start at zero again, and so does the clock they are paced against.
                            baseTimeMs = System.currentTimeMillis();
                            isEOF = feedInput(extractor, decoder, inputBuffers, 0);
                        }
                    }

                    // The timeout is 10000 µs (10 ms), so the loop stays responsive to flags and
                    // interrupts.
                    int index = decoder.dequeueOutputBuffer(info, 10000);
                    if (index >= 0) {
                        if (!finishing) {
                            waitForPresentation(VideoPlayer.this, info, baseTimeMs);
                        } else {
                            //播放完成
                            ended = true;
                        }
                        // true renders this buffer to the surface as it is released.
                        decoder.releaseOutputBuffer(index, true);
                    } else {
                        switch (index) {
                            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                                Log.d("Player", "INFO_OUTPUT_BUFFERS_CHANGED");
                                break;
                            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                                Log.d("Player", "INFO_OUTPUT_FORMAT_CHANGED");
                                break;
                            case MediaCodec.INFO_TRY_AGAIN_LATER:
                                Log.d("Player", "INFO_TRY_AGAIN_LATER");
                                break;
                            default:
                                break;
                        }
                    }

                    // All decoded frames have been rendered, we can stop playing now
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        Log.v("Player", "buffer stream end");
                        if (callbackRef.get() != null) {
                            callbackRef.get().onEnd();
                        }
                        // In loop mode, ended is cleared and decoding continues from the rewound
                        // extractor.
                        if (!looping) {
                            break;
                        } else {
                            ended = false;
                        }
                    }

                }
                decoder.stop();
                decoder.release();
                extractor.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                decoder.release();
                extractor.release();
            }
        }
    }

    /**
     * Plays the first audio track through an AudioTrack. It never loops.
     */
    public final class AudioThread extends Thread {
        public AudioTrack audioTrack;
        public int bufferSize;

        @Override
        public void run() {
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(path);
            } catch (IOException e) {
                e.printStackTrace();
            }

            MediaCodec decoder = null;
            for (int index = 0; index < extractor.getTrackCount(); ++index) {
                MediaFormat format;
                try {
                    format = extractor.getTrackFormat(index);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime.startsWith("audio/")) {
                        extractor.selectTrack(index);

                        // The sink gets the track format before any sample is forwarded from
                        // feedInput.
                        if (sink != null) {
                            ((EncoderAudioSink) sink).setFormat(format);
                        }

                        int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                        // Four, six and eight channels play as quad, 5.1 and 7.1; any other count above 1 as stereo.
                        int channelConfig = channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO
                                : channelCount == 4 ? AudioFormat.CHANNEL_OUT_QUAD
                                : channelCount == 6 ? AudioFormat.CHANNEL_OUT_5POINT1
                                : channelCount == 8 ? AudioFormat.CHANNEL_OUT_7POINT1_SURROUND : AudioFormat.CHANNEL_OUT_STEREO;
                        int size = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
                        // Four times the minimum, or the codec's max input size if
                        // getMinBufferSize returned an error code (only then is the key read).
                        bufferSize = size > 0 ? size * 4 : format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                        int alignSize = channelCount * 2;
                        // Rounds down to whole 16-bit frames. For stereo, alignSize is 4, so 14114
                        // becomes 14112.
                        bufferSize = (bufferSize / alignSize) * alignSize;
                        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                                audioFormat, bufferSize, AudioTrack.MODE_STREAM);
                        // In MODE_STREAM, playback starts now and plays whatever is written later.
                        audioTrack.play();
                        try {
                            decoder = MediaCodec.createDecoderByType(mime);
                            decoder.configure(format, null, null, 0);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (decoder == null) {
                Log.d("Player", "audio decoder is unexpectedly null");
                extractor.release();
                if (audioTrack != null) {
                    audioTrack.release();
                }
                return;
            }

            decoder.start();

            // The copy buffer starts at the first output buffer's size and grows below if a sample
            // is larger.
            ByteBuffer buffer = decoder.getOutputBuffers()[0];
            int capacity = buffer.capacity();
            byte[] bytes = new byte[capacity > 0 ? capacity : bufferSize];
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            ByteBuffer[] inputBuffers = decoder.getInputBuffers();
            ByteBuffer[] outputBuffers = decoder.getOutputBuffers();
            boolean isEOF = false;
            while (!interrupted()) {
                if (!playing) continue;
                if (ended) continue;
                if (!isEOF) {
                    isEOF = feedInput(extractor, decoder, inputBuffers, 1);
                }

                int outIndex = decoder.dequeueOutputBuffer(info, 10000);
                switch (outIndex) {
                    case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                        // Indices from dequeueOutputBuffer refer to the new array from here on.
                        outputBuffers = decoder.getOutputBuffers();
                        Log.d("Player", "INFO_OUTPUT_BUFFERS_CHANGED");
                        break;
                    case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                        Log.d("Player", "INFO_OUTPUT_FORMAT_CHANGED");
                        break;
                    case MediaCodec.INFO_TRY_AGAIN_LATER:
                        Log.d("Player", "INFO_TRY_AGAIN_LATER");
                        break;
                    default:
                        ByteBuffer outBuffer = outputBuffers[outIndex];
                        // Uses the same clock as video, so both streams are paced against
                        // baseTimeMs.
                        waitForPresentation(VideoPlayer.this, info, baseTimeMs);
                        if (info.size > 0) {
                            if (bytes.length < info.size) {
                                bytes = new byte[info.size];
                            }
                            // PCM is copied out before the buffer goes back to the codec in
                            // releaseOutputBuffer.
                            outBuffer.position(0);
                            outBuffer.get(bytes, 0, info.size);
                            outBuffer.clear();
                            if (audioTrack != null) {
                                audioTrack.write(bytes, 0, info.size);
                            }
                        }
                        decoder.releaseOutputBuffer(outIndex, false);
                        break;
                }

                // All decoded frames have been rendered, we can stop playing now
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    Log.d("Player", "BUFFER_FLAG_END_OF_STREAM");
                    break;
                }
            }
            decoder.stop();
            decoder.release();
            extractor.release();
            // decoder is non-null only if the audio branch ran, and that branch creates audioTrack
            // first, so it is set here.
            audioTrack.stop();
            audioTrack.release();

        }
    }

    /**
     * 等待展示直到时间动画同步
     */
    public static void waitForPresentation(VideoPlayer player, MediaCodec.BufferInfo info, long startMs) {
        //计算并睡眠到特定帧展示时间 根据参数startMs
        while (info.presentationTimeUs / 1000 > System.currentTimeMillis() - startMs) {
            // Polls in 10 ms steps. A sample at 2,500,000 µs waits until 2500 ms have passed since
            // startMs. An interrupt sets the thread's flag again, so the calling loop ends.
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    /**
     * 填充媒体数据
     */
    public static boolean feedInput(MediaExtractor extractor, MediaCodec decoder, ByteBuffer[] inputBuffers, int type) {
        // Returns true only once the end-of-stream buffer is queued. It also returns false when no
        // input buffer frees up within 10 ms.
        int inIndex = decoder.dequeueInputBuffer(10000);
        if (inIndex >= 0) {
            ByteBuffer buffer = inputBuffers[inIndex];
            int sampleSize = extractor.readSampleData(buffer, 0);
            // Type 1 marks the audio stream. Only audio samples are copied to the sink, and this
            // happens before the buffer is handed to the codec.
            if (type == 1 && sink != null) {
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                // End of stream is forwarded as an empty sample carrying the end-of-stream flag.
                if (sampleSize < 0) {
                    bufferInfo.size = 0;
                    bufferInfo.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                } else {
                    bufferInfo.size = sampleSize;
                    bufferInfo.flags = extractor.getSampleFlags();
                    bufferInfo.presentationTimeUs = extractor.getSampleTime();
                    bufferInfo.offset = 0;
                }
                // Pass the audio sample straight to the recording muxer
                EncoderAudioSink audioSink = (EncoderAudioSink) sink;
                if (audioSink.encoder != null) {
                    DevLog.error("addAudioData");
                    Muxer muxer = audioSink.encoder.muxer;
                    // Samples read before the muxer starts are dropped, not queued.
                    if (muxer.started) {
                        muxer.mediaMuxer.writeSampleData(muxer.audioTrackIndex, buffer, bufferInfo);
                    }
                }
            }
            if (sampleSize < 0) {
                decoder.queueInputBuffer(inIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                Log.d("Player", "end of stream");
                return true;
            } else {
                decoder.queueInputBuffer(inIndex, 0, sampleSize, extractor.getSampleTime(), 0);
                // Advance only after queuing a real sample. At end of stream the extractor stays
                // put.
                extractor.advance();
            }
        }
        return false;
    }
}
