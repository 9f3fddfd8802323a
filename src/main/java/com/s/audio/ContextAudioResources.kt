package com.s.audio

import android.app.Application
import android.content.Context
import android.media.AudioManager

/** [AudioResources] from the application's system services. */
class ContextAudioResources(private val application: Application) : AudioResources {
    override val audioManager: AudioManager
        get() = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
