/*
 * Synthesizes sine tones as raw PCM buffers at the device's output sample rate, which the
 * constructor reads once from the AudioManager. createTone fills a byte array sample by sample and
 * returns it in a ToneBuffer with a matching AudioFormat and the duration.
 */
package com.s.hv;

import android.media.AudioFormat;
import android.media.AudioManager;

public final class SineToneGenerator implements ToneGenerator {
    private final int sampleRate;

    public SineToneGenerator(AudioManager manager) {
        String prop = manager.getProperty("android.media.property.OUTPUT_SAMPLE_RATE");
        Integer rate = null;
        // A property that is not a number makes parseInt throw NumberFormatException.
        Integer sampleRateProp = prop != null ? Integer.valueOf(Integer.parseInt(prop)) : null;
        // A missing or zero output rate falls back to 44100 Hz
        if (sampleRateProp == null || sampleRateProp.intValue() != 0) {
            rate = sampleRateProp;
        }
        this.sampleRate = rate != null ? rate.intValue() : 44100;
    }

    @Override
    public ToneBuffer createTone(long duration, double frequency, float volume) {
        if (0.0f <= volume && volume <= 1.0f) {
            // Sample count is the duration in ms times the rate over 1000, truncated. For example,
            // 100 ms at 48000 Hz gives 4800 samples and a 9600-byte array.
            int samples = (int) ((duration * this.sampleRate) / 1000.0f);
            byte[] data = new byte[samples * 2];
            int n = 0;
            int idx = 0;
            // 16-bit little-endian mono PCM sine wave
            while (n < samples) {
                // Phase advances by 2π·frequency/rate per sample, so volume 1 peaks at ±32767.
                short sample = (short) (int) (Math.sin(n * 6.283185307179586d * (frequency / this.sampleRate)) * 32767 * volume);
                n++;
                data[idx++] = (byte) (sample & 255);
                data[idx++] = (byte) ((sample & 65280) >>> 8);
            }
            return ToneBuffer.ofMillis(new AudioFormat.Builder().setSampleRate(this.sampleRate).setEncoding(2).setChannelMask(4).build(), duration, data);
        }
        String message = "Volume must be between 0 and 1".toString();
        throw new IllegalArgumentException(message);
    }
}
