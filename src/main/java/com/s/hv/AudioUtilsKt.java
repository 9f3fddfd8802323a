package com.s.hv;

import android.media.AudioFormat;
import android.media.AudioTrack;

// Helpers for AudioTrack and AudioFormat
public final class AudioUtilsKt {

    /**
     * Stops this {@link AudioTrack} and releases its native resources.
     */
    public static final void releaseTrack(AudioTrack track) {
        stopAndRelease(track);
    }

    public static final int getFrameSize(AudioFormat format) {
        return frameSizeInBytes(format);
    }

    private static final void stopAndRelease(AudioTrack track) {
        // stop() throws IllegalStateException on a track that never initialized, so it is only
        // called on an initialized track and release() always runs.
        if (track.getState() == AudioTrack.STATE_INITIALIZED) {
            track.stop();
        }
        track.release();
    }

    private static final int frameSizeInBytes(AudioFormat format) {
        // Frame size is channels times bytes per sample, so 16-bit stereo gives 4.
        return format.getFrameSizeInBytes();
    }

    // Bytes per sample for PCM 16-bit (2), PCM 8-bit (3) and PCM float (4); 0 otherwise
    public static final int bytesPerSample(AudioFormat format) {
        switch (format.getEncoding()) {
            case 2:
                return 2;
            case 3:
                return 1;
            case 4:
                return 4;
            default:
                return 0;
        }
    }
}
