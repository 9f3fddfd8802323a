package com.s.audio

import android.media.AudioManager

/** The device's audio services that the tone player needs. */
interface AudioResources {
    val audioManager: AudioManager
}
