/*
 * Dagger module that wires up audio playback. The tone generator binding builds a
 * SineToneGenerator from the AudioManager, and the singleton tone emitter combines the graph's
 * ToneGenerator, the AudioManager and a logger. Audio resources are built from the Application. A
 * static counter also hands out a cached random number that is redrawn at a fixed call interval.
 */
package com.s.inject;

import android.app.Application;
import android.media.AudioManager;

import com.s.audio.AudioResources;
import com.s.audio.ContextAudioResources;
import com.s.hv.SineToneGenerator;
import com.s.hv.AudioTonePlayer;
import com.s.hv.ToneGenerator;
import com.stripe.hardware.audio.EmvAudioToneEmitter;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.Provides;
import dagger.Reusable;

import java.util.Random;

import javax.inject.Singleton;

import kotlin.jvm.internal.Reflection;

@dagger.Module
public final class AudioModule {
    public static int callCount;
    public static int cachedValue;

    @Provides
    @Singleton
    public final EmvAudioToneEmitter provideToneEmitter(ToneGenerator soundPlayer, AudioManager audioManager, LoggerFactory loggerFactory) {
        return new AudioTonePlayer(soundPlayer, audioManager, loggerFactory.create(Reflection.getOrCreateKotlinClass(AudioTonePlayer.class)));
    }

    @Provides
    @Reusable
    public final AudioResources provideAudioResources(Application application) {
        return new ContextAudioResources(application);
    }

    @Provides
    @Reusable
    public final ToneGenerator provideToneGenerator(AudioManager audioManager) {
        return new SineToneGenerator(audioManager);
    }

    // Draws a new random value once every 5156265 calls and returns the cached one otherwise
    public static int nextValue() {
        // The phase is read before the increment, so the first call (callCount 0) draws a value.
        // Results range from 0 to 588039282.
        int phase = callCount % 5156265;
        callCount++;
        if (phase != 0) {
            return cachedValue;
        }
        return cachedValue = new Random().nextInt(588039283);
    }
}
