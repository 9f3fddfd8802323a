package com.sdk.finalselection

import com.s.ee.ActionStep
import com.s.ee.TransactionSession
import com.sdk.session.ExitHandler
import com.sdk.session.ExitReason
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * Final selection: the candidates are selected in priority order (SELECT AID) until the card
 * accepts one; it becomes the selected application with its combination and pre-processing
 * indicator. When none is accepted, no application can be used.
 */
class FinalSelectionStep : ActionStep {
    override fun execute(session: TransactionSession<*>) {
        val data = session.processingData()
        val entryPoint = data.entryPointData
        while (entryPoint.applications.isNotEmpty()) {
            val application = entryPoint.applications.removeAt(0)
            val combination = entryPoint.combinations.remove(application) ?: continue
            val response = session.cardReader().selectApplication(application.commandData())
            if (response.isSuccessful()) {
                entryPoint.current = application
                data.selectResponse = response.dataContent.toByteArray()
                data.Stripe.selected = combination.first
                data.Stripe.application = application
                data.Stripe.Build = ProcessingData.IndicatorState(combination.second)
                combination.second.qualifiers?.let { data.qualifiers = it }
                session.proceed()
                return
            }
        }
        (session as ExitHandler).exit(ExitReason.NO_APPLICATION)
    }
}
