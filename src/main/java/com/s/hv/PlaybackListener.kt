package com.s.hv

import android.media.AudioTrack
import com.s.hv.AudioUtilsKt.releaseTrack

/** Releases a static track once playback reaches its notification marker (the end of the tone). */
class PlaybackListener : AudioTrack.OnPlaybackPositionUpdateListener {
    override fun onMarkerReached(track: AudioTrack) {
        releaseTrack(track)
    }

    // No notification period is set on the tone tracks, so this is never called.
    override fun onPeriodicNotification(track: AudioTrack) = Unit
}
