package com.stripe.hardware.audio

import com.stripe.hardware.status.AudioAlertType

/** Plays the tone of an [AudioAlertType]. */
interface EmvAudioToneEmitter {
    fun emitAudioTone(audioAlertType: AudioAlertType)
}
