package com.galvevik.datastorage

import com.s.ee.ActionStep
import com.s.ee.TransactionSession

/**
 * Reads the card's data containers the step's configuration names (in the background), then goes
 * on; a container the card does not return ends the transaction.
 */
class AuthStep : ActionStep {
    override fun execute(session: TransactionSession<*>) =
        session.runAsync(ContainerReadAction(this, session, 0), { session.proceed() }, { session.fail() })
}
