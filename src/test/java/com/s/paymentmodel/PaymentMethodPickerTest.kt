package com.s.paymentmodel

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jalrotra.databinding.PaymentMethodItemBinding
import com.stripe.cots.R
import com.stripe.stripeterminal.external.models.PaymentMethodType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentMethodPickerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aRowShowsThePayWithLabelAndTheIcon() {
        val binding = PaymentMethodItemBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        val display = PaymentMethodDisplay.OnDeviceResources(
            PaymentMethodLabels.PaymentMethodLabel(R.string.message_scan_to_pay), R.drawable.ic_sail_flag_se, android.R.color.black,
        )

        PaymentMethodItemViewHolder(binding).bind(PaymentMethodItem(PaymentMethodType.SWISH, display))

        assertEquals("Scan to pay", binding.label.text.toString())
        assertEquals(0xFF000000.toInt(), binding.label.currentTextColor)
        assertNotNull(binding.icon.drawable)
    }

    @Test
    fun labelsFillTheirTemplatesWithTheNameOrItsResource() {
        assertEquals("Pay with Scan to pay", PaymentMethodLabels.PayWithMessage(R.string.message_scan_to_pay).resolve(context))
        assertEquals("Pay with Swish", PaymentMethodConfig.LuxePaymentMethodAssetPack("Swish", null, okio.ByteString.EMPTY, 0).label().resolve(context))
        assertEquals("", object : com.s.kp.FormattedString(0) {}.resolve(context))
    }
}
