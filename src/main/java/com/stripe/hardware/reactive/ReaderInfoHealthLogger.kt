package com.stripe.hardware.reactive

import kotlin.time.TimedValue

/** Reports how reader-info requests went, for the SDK's health metrics. */
interface ReaderInfoHealthLogger {
    fun onEvent(event: Event)

    sealed interface Event {
        /** One request: its result and how long it took. */
        class RequestReaderInfo(val result: TimedValue<Result<ReaderInfo>>) : Event
    }
}
