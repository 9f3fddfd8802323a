/*
 * Watches the card taken from the step data, and the lambda given to watchCard exits the session
 * as TERMINATED. The object watchCard returns also gets a card listener through apply. On a card
 * event, that listener stops the watch, runs the outcome handler and then proceeds.
 */
package com.sdk.cardwatch

import com.sdk.cardevents.CardListener
import com.sdk.cardwatchdata.CardWatchData
import com.sdk.chain.Chain
import com.s.ee.ActionStep
import com.sdk.session.ExitHandler
import com.sdk.session.ExitReason
import com.s.ee.TransactionSession

internal class CardWatchStep : ActionStep {
    override fun handle(chain: Chain, session: TransactionSession<*>) {
        super.handle(chain, session)
    }

    override fun execute(session: TransactionSession<*>) {

        val card = (session.stepData() as CardWatchData).card

        session.watchCard(card, {
            (session as ExitHandler).exit(ExitReason.TERMINATED)
        }).apply {
            session.cardReader().setCardListener(object : CardListener {
                override fun onCardEvent() {
                    // stop() belongs to the object returned by watchCard, reached as the receiver
                    // of apply.
                    stop()
                    session.outcomeHandler()
                    session.proceed()
                }
            })
        }
    }

    companion object {
        @JvmField
        var cachedValue: Int = 0

        @JvmField
        var callCount: Int = 0

        // Refreshes the cached value once every 7307456 calls
        @JvmStatic
        fun nextValue(): Int {
            // The remainder is read before the increment, so the first call (count 0) refreshes
            // and the next 7307455 calls return the stored figure.
            val remainder = callCount % 7307456
            callCount++
            if (remainder != 0) {
                return cachedValue
            }
            // freeMemory returns a Long, and toInt keeps only its low 32 bits.
            cachedValue = Runtime.getRuntime().freeMemory().toInt()
            return cachedValue
        }
    }

}
