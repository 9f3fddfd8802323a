package com.sdk.activation

import com.lorlatec.presentation.CardPresentationCheck
import com.lorlatec.presentation.UiRequestStep
import com.lorlatec.state.PresentationState
import com.s.ee.ActionStep
import com.s.ee.SessionDataFactory
import com.s.ee.TransactionSession
import com.sdk.processing.StepSequence

/**
 * Readies the reader for a transaction: the shared state starts afresh and the transaction's
 * time starts counting; the cardholder is then asked to present a card (UiRequestStep, then
 * CardPresentationCheck, over a contactless presentation) before the entry point goes on.
 */
class ReaderActivationStep : ActionStep {
    override fun execute(session: TransactionSession<*>) {
        session.prepare()
        session.processingData().transactionRunning = true
        session.startTiming()
        val presentation = PresentationState(true, null, null)
        session.startChild(SessionDataFactory { presentation }, StepSequence<PresentationState>().add(UiRequestStep()).add(CardPresentationCheck()))
    }
}
