package com.lorlatec.responseformat

import com.lorlatec.apdu.Apdu
import com.lorlatec.pipeline.Stage
import com.s.ee.TransactionSession

/**
 * The card's response must be successful (9000) and hold a response template (77 or 80);
 * otherwise the transaction ends.
 */
class ResponseFormatStage : Stage {
    override fun run(input: Any?, session: TransactionSession<*>): Boolean {
        val response = (input as Apdu).response()
        val valid = response != null && response.isSuccessful() && response.body.template != null
        if (!valid) session.fail()
        return valid
    }
}
