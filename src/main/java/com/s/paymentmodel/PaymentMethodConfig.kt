package com.s.paymentmodel

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.s.kp.FormattedString
import okio.ByteString

/**
 * Resource ids come from the app package, while the asset pack carries its name, icon bytes and
 * resolved color as data.
 */
sealed interface PaymentMethodConfig {

    /**
     * Returns the "pay with" prompt, not the bare name.
     */
    fun label(): FormattedString

    /**
     * @param nameRes The name of the payment method
     * @param descriptionRes A short description of the payment method
     * @param iconRes The icon for the payment method
     * @param colorRes A brand or accent color for the payment method
     */
    data class OnDeviceResources(
        @StringRes val nameRes: Int,
        @StringRes val descriptionRes: Int?,
        @DrawableRes val iconRes: Int,
        @ColorRes val colorRes: Int
    ) : PaymentMethodConfig {
        /**
         * Only nameRes feeds the label. The description, icon and color are not used here.
         */
        override fun label(): FormattedString {
            return PaymentMethodLabels.PayWithMessage(nameRes)
        }
    }

    /**
     * @param name The name of the payment method
     * @param description A short description of the payment method
     * @param icon The icon for the payment method
     * @param color A brand or accent color for the payment method
     */
    data class LuxePaymentMethodAssetPack(
        val name: String,
        val description: String?,
        val icon: ByteString,
        @ColorInt val color: Int
    ) : PaymentMethodConfig {
        /**
         * Same template as the resource variant, filled with the literal name.
         */
        override fun label(): FormattedString {
            return PaymentMethodLabels.LuxePayWithMessage(name)
        }
    }

}
