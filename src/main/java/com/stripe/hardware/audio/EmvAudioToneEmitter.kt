package com.stripe.hardware.audio

import com.stripe.hardware.status.AudioAlertType

/** Plays the reader's tones on the phone, where the reader has no speaker of its own. */
interface EmvAudioToneEmitter {
    fun emitAudioTone(audioAlertType: AudioAlertType)
}
