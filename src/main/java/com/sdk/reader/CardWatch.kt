package com.sdk.reader

import com.s.ee.TransactionSession
import com.sdk.jobs.BackgroundJob

/**
 * Checks, every interval, that the card is still in the field; when it is gone, onExit runs once.
 * stop ends the watch.
 */
class CardWatch(
    private val session: TransactionSession<*>,
    private val card: Any?,
    private val onExit: () -> Unit,
) {
    private var job: BackgroundJob<Unit>? = null
    private var stopped = false

    fun watch() {
        if (stopped) return
        job = session.schedule(INTERVAL_MS) {
            if (stopped) return@schedule
            if (session.cardReader().isCardPresent(card)) watch() else {
                stopped = true
                onExit()
            }
        }
    }

    fun stop() {
        stopped = true
        job?.cancel()
    }

    private companion object {
        const val INTERVAL_MS = 250L
    }
}
