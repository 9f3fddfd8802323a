/*
 * Groups FormattedString subclasses, each pairing a string resource with its format arguments. The
 * two pay-with messages share one resource. LuxePayWithMessage passes the name as a literal
 * string, while PayWithMessage passes a resource id that is looked up against the Context only
 * when resolved.
 */
package com.s.paymentmodel

import android.content.Context
import android.os.Process
import androidx.annotation.StringRes
import com.s.kp.FormattedString
import com.stripe.cots.R

class PaymentMethodLabels {

    /**
     * Same message resource as PayWithMessage, but the name is passed directly as text.
     */
    data class LuxePayWithMessage(private val paymentMethodName: String) :
        FormattedString(R.string.message_pay_with, paymentMethodName)

    data class LuxePaymentMethodLabel(private val paymentMethodName: String) :
        FormattedString(R.string.luxe_payment_method_name, paymentMethodName)

    /**
     * The base class receives the raw resource id as its argument; resolve replaces each argument
     * with the text that id names in the given Context before formatting.
     */
    data class PayWithMessage(@StringRes private val paymentMethodNameRes: Int) :
        FormattedString(R.string.message_pay_with, paymentMethodNameRes) {
        // Every format argument is replaced by the resolved payment method name.
        override fun resolve(context: Context): String =
            format(context, *formatArgs.map { context.getString(paymentMethodNameRes) }.toTypedArray())
    }

    /**
     * The name resource itself serves as the string, with no format arguments.
     */
    data class PaymentMethodLabel(@StringRes private val paymentMethodNameRes: Int) :
        FormattedString(paymentMethodNameRes)

    data class PaymentMethodSectionLabel(@StringRes private val sectionLabelRes: Int) :
        FormattedString(sectionLabelRes) {

        companion object {
            @JvmField
            var cachedThreadId: Int = 0

            @JvmField
            var threadIdCallCount: Int = 0

            // Queries the thread id only on every 9979534th call and returns the cached value otherwise.
            @JvmStatic
            fun threadId(): Int {
                // The counter starts at zero, so the first call always fills the cache.
                val i = threadIdCallCount % 9979534
                threadIdCallCount++
                if (i != 0) {
                    return cachedThreadId
                }
                cachedThreadId = Process.myTid()
                return cachedThreadId
            }
        }
    }

    /**
     * The amount is already a string and is passed unchanged as the only format argument.
     */
    data class CardAmount(private val amount: String) :
        FormattedString(R.string.card_amount, amount)

    /**
     * A single shared instance with no arguments.
     */
    data object MessageScanToPay : FormattedString(R.string.message_scan_to_pay)

}
