/*
 * Selects a card application by walking the entry point's candidate list with an iterator stored
 * in the entry point data, so the position is kept across passes. Each candidate's select command
 * goes to the card reader. The first successful response is saved with its combination and
 * indicator state, and the session proceeds. A failed response moves on to the next candidate, and
 * an exhausted list exits with NO_APPLICATION.
 */
package com.sdk.appselection

import com.sdk.chain.Chain
import com.s.ee.ActionStep
import com.sdk.session.ExitHandler
import com.sdk.session.ExitReason
import com.s.ee.TransactionSession
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

internal class ApplicationSelectionStep : ActionStep {

    override fun handle(chain: Chain, session: TransactionSession<*>) {
        super.handle(chain, session)
    }

    override fun execute(session: TransactionSession<*>) {
        session.runStep {
            // Tries the candidate applications in order until one of them is selected successfully
            loop@ while (true) {
                val entryPoint = session.processingData().entryPointData
                // The iterator is created only when none is stored, so a later pass continues
                // after the last tried application instead of starting the list again.
                if (entryPoint.iterator == null) {
                    entryPoint.iterator = entryPoint.applications.listIterator()
                }
                val iterator = entryPoint.iterator
                // When no candidates remain, current becomes null, which sends control to the exit
                // branch.
                entryPoint.current = if (iterator != null && iterator.hasNext()) iterator.next() else null
                val application = entryPoint.current
                if (application != null) {
                    val response = session.cardReader().selectApplication(application.commandData())
                    when {
                        response.isSuccessful() -> {
                            val data = session.processingData()
                            // getValue throws if the application has no entry in combinations, so
                            // each candidate must be mapped there.
                            val combination = entryPoint.combinations.getValue(application)
                            data.selectResponse = response.dataContent.toByteArray()
                            data.combinationSelection.selected = combination.first
                            data.combinationSelection.application = application
                            data.combinationSelection.indicatorState = ProcessingData.IndicatorState(combination.second)
                            combination.second.qualifiers?.let { data.qualifiers = it }
                            session.proceed()
                            break@loop
                        }
                        else -> continue@loop
                    }
                } else {
                    (session as ExitHandler).exit(ExitReason.NO_APPLICATION)
                    break@loop
                }
            }
        }
    }
}
