package com.s.paymentmodel

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Icon
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.jalrotra.common.createIconFromResource
import okio.ByteString

/**
 * Each method needs a Context so labels, colors and icons resolve against the current
 * configuration.
 */
sealed interface PaymentMethodDisplay {

    fun resolveLabel(
        context: Context
    ): String

    fun resolveColor(
        context: Context
    ): ColorStateList

    fun resolveIcon(
        context: Context
    ): Icon?

    /**
     * @param label The name of the payment method
     * @param iconRes The icon for the payment method
     * @param colorRes A brand or accent color for the payment method
     */
    data class OnDeviceResources(
        val label: PaymentMethodLabels.PaymentMethodLabel,
        @DrawableRes val iconRes: Int?,
        @ColorRes val colorRes: Int
    ) : PaymentMethodDisplay {
        override fun resolveLabel(context: Context): String {
            return label.resolve(context)
        }

        override fun resolveColor(context: Context): ColorStateList {
            // Throws Resources.NotFoundException if colorRes is not a valid color resource.
            return context.getColorStateList(colorRes)
        }

        override fun resolveIcon(context: Context): Icon? {
            // A null iconRes, or a drawable that fails to load, gives no icon.
            return iconRes?.let(context::createIconFromResource)
        }
    }

    /**
     * @param label The name of the payment method
     * @param icon The icon for the payment method
     * @param colorInt A brand or accent color for the payment method
     */
    data class LuxePaymentMethodAssets(
        val label: PaymentMethodLabels.LuxePaymentMethodLabel,
        val icon: ByteString?,
        @ColorInt val colorInt: Int
    ) : PaymentMethodDisplay {
        override fun resolveLabel(context: Context): String {
            return label.resolve(context)
        }

        override fun resolveColor(context: Context): ColorStateList {
            // A single color that applies to every state.
            return ColorStateList.valueOf(this.colorInt)
        }

        override fun resolveIcon(context: Context): Icon? {
            // The bytes are copied into a new array and must hold an image format the platform can
            // decode. A null icon gives no icon.
            return icon
                ?.let { it.toByteArray() }
                ?.let { Icon.createWithData(it, 0, it.size) }
        }
    }

}
