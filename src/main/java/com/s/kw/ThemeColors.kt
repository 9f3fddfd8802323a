/*
 * Stores seventeen theme colors as hex strings and turns chosen roles into Android color objects.
 * A caller passes a map from ColorState to ColorRole, plus optional alphas, to colorStateList or
 * stateListDrawable. Both go through colorPairs, which looks up each role's string with
 * colorValue, applies the alpha with withAlpha, and parses the result with Color.parseColor. The
 * light and dark base roles are not stored: each time they are read, base1 and base9 are compared
 * by average brightness. Instances travel through Parcel by writing and reading the fields in one
 * fixed order.
 */
package com.s.kw

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Parcel
import android.os.Parcelable
import com.stripe.logwriter.AndroidLog
import kotlin.math.roundToInt

class ThemeColors(
    private val accentColor: String,
    private val primaryColor: String,
    private val secondaryColor: String,
    private val disabledColor: String,
    private val successColor: String,
    private val warningColor: String,
    private val criticalColor: String,
    private val base1Color: String,
    private val base2Color: String,
    private val base3Color: String,
    private val base4Color: String,
    private val base5Color: String,
    private val base6Color: String,
    private val base7Color: String,
    private val base8Color: String,
    private val base9Color: String,
    private val secondaryButtonBackgroundColor: String,
) : Parcelable {

    /**
     * Reads the seventeen strings in exactly the order writeToParcel writes them, so reordering
     * either side swaps colors silently. A null string makes the !! throw NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * Recomputed on every read, and it throws if either base color fails Color.parseColor. When a
     * tie occurs, base9 is returned.
     */
    val lightestBase: String
        get() = lighter(base1Color, base9Color)

    val darkestBase: String
        get() = darker(base1Color, base9Color)

    /**
     * Zero means the parcel carries no file descriptors, only strings.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The trailing Unit makes the with block return Unit, which matches the overridden signature.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accentColor)
        writeString(primaryColor)
        writeString(secondaryColor)
        writeString(disabledColor)
        writeString(successColor)
        writeString(warningColor)
        writeString(criticalColor)
        writeString(base1Color)
        writeString(base2Color)
        writeString(base3Color)
        writeString(base4Color)
        writeString(base5Color)
        writeString(base6Color)
        writeString(base7Color)
        writeString(base8Color)
        writeString(base9Color)
        writeString(secondaryButtonBackgroundColor)
        Unit
    }

    // Resolves each state's color with its alpha; colors that fail to parse are logged and skipped.
    // Returns null when no color could be parsed.
    private fun colorPairs(
        colors: Map<ColorState, ColorRole>,
        alphas: Map<ColorState, Float>,
    ): List<Pair<IntArray, Int>>? =
        colors.mapNotNull { (state, role) ->
            val hex = withAlpha(runCatching { colorValue(role) }.getOrDefault(""), alphas[state] ?: 1.0f)
            // For example, alpha 0.5 gives 127.5, which rounds to 128, or "80", so "#1A2B3C"
            // becomes "#801A2B3C". Any alpha already in the input is dropped by takeLast(6).
            // Alphas above 1 or below 0 clamp to "ff" or "00". When colorValue throws, the
            // fallback string cannot be parsed, so that state is logged and omitted.
            runCatching { Color.parseColor(hex) }
                .map { state.stateSet to it }
                .onFailure { AndroidLog.e("StripeUiComponents", "Could not parse color: $hex.", it) }
                .getOrNull()
        }.takeIf { it.isNotEmpty() }

    /**
     * States are kept in the map's iteration order, and ColorStateList uses the first entry that
     * matches. Put the more specific states before Default. Returns null only when every entry
     * failed to parse.
     */
    fun colorStateList(
        colors: Map<ColorState, ColorRole>,
        alphas: Map<ColorState, Float> = emptyMap(),
    ): ColorStateList? =
        colorPairs(colors, alphas)?.unzip()?.let { (stateSets, colorInts) ->
            ColorStateList(stateSets.toTypedArray(), colorInts.toIntArray())
        }

    fun stateListDrawable(
        colors: Map<ColorState, ColorRole>,
        alphas: Map<ColorState, Float>,
    ): StateListDrawable? {
        // If nothing parsed, the result is null rather than an empty drawable.
        val pairs = colorPairs(colors, alphas) ?: return null
        val drawable = StateListDrawable()
        for (pair in pairs) {
            // A StateListDrawable also picks the first matching state, so the order from
            // colorPairs decides precedence.
            drawable.addState(pair.first, ColorDrawable(pair.second))
        }
        return drawable
    }

    /**
     * Builds a list with a single Default entry. The alpha is keyed to the same state, so
     * colorPairs finds it.
     */
    fun singleColorStateList(role: ColorRole, alpha: Float = 1.0f): ColorStateList? =
        colorStateList(
            mapOf(ColorState.Default to role),
            mapOf(ColorState.Default to alpha),
        )

    /** The widgets' name for [singleColorStateList] (ItemListView, TextButton, ThemedSwitch). */
    fun colorStateListFor(role: ColorRole): ColorStateList? = singleColorStateList(role)

    /**
     * Gives the default color of that one-entry list. It is null when the role's string cannot be
     * parsed, and it does not throw.
     */
    fun colorInt(role: ColorRole, alpha: Float = 1.0f): Int? =
        singleColorStateList(role, alpha)?.defaultColor

    /**
     * The when has no else branch, so adding a ColorRole value forces a new branch here.
     * LightestBase and DarkestBase can throw through their getters, which colorPairs catches.
     */
    fun colorValue(role: ColorRole): String =
        when (role) {
            ColorRole.Accent -> accentColor
            ColorRole.Primary -> primaryColor
            ColorRole.Secondary -> secondaryColor
            ColorRole.Disabled -> disabledColor
            ColorRole.Success -> successColor
            ColorRole.Warning -> warningColor
            ColorRole.Critical -> criticalColor
            ColorRole.Base1 -> base1Color
            ColorRole.Base2 -> base2Color
            ColorRole.Base3 -> base3Color
            ColorRole.Base4 -> base4Color
            ColorRole.Base5 -> base5Color
            ColorRole.Base6 -> base6Color
            ColorRole.Base7 -> base7Color
            ColorRole.Base8 -> base8Color
            ColorRole.Base9 -> base9Color
            ColorRole.SecondaryButtonBackground -> secondaryButtonBackgroundColor
            ColorRole.LightestBase -> lightestBase
            ColorRole.DarkestBase -> darkestBase
        }

    // Builds "#AARRGGBB" from the alpha (0..1) and the last six hex digits of the color.
    fun withAlpha(color: String, alpha: Float): String =
        "#" + (alpha * 255).roundToInt().coerceIn(0, 255).toString(16).padStart(2, '0') + color.takeLast(6)

    /**
     * The label text differs from the property names, so do not parse this output back into
     * fields.
     */
    override fun toString() =
        "StripeTheme(" +
                "accentColorValue=$accentColor, " +
                "primaryColorValue=$primaryColor, " +
                "secondaryColorValue=$secondaryColor, " +
                "disabledColorValue=$disabledColor, " +
                "successColorValue=$successColor, " +
                "warningColorValue=$warningColor, " +
                "criticalColorValue=$criticalColor, " +
                "base1ColorValue=$base1Color, " +
                "base2ColorValue=$base2Color, " +
                "base3ColorValue=$base3Color, " +
                "base4ColorValue=$base4Color, " +
                "base5ColorValue=$base5Color, " +
                "base6ColorValue=$base6Color, " +
                "base7ColorValue=$base7Color, " +
                "base8ColorValue=$base8Color, " +
                "base9ColorValue=$base9Color, " +
                "secondaryButtonBackgroundColorValue=$secondaryButtonBackgroundColor" +
                ")"

    /**
     * Uses the same seventeen fields as equals, combined with the usual multiply by 31. It must
     * change together with equals.
     */
    override fun hashCode(): Int {
        var result = accentColor.hashCode()
        result = result * 31 + primaryColor.hashCode()
        result = result * 31 + secondaryColor.hashCode()
        result = result * 31 + disabledColor.hashCode()
        result = result * 31 + successColor.hashCode()
        result = result * 31 + warningColor.hashCode()
        result = result * 31 + criticalColor.hashCode()
        result = result * 31 + base1Color.hashCode()
        result = result * 31 + base2Color.hashCode()
        result = result * 31 + base3Color.hashCode()
        result = result * 31 + base4Color.hashCode()
        result = result * 31 + base5Color.hashCode()
        result = result * 31 + base6Color.hashCode()
        result = result * 31 + base7Color.hashCode()
        result = result * 31 + base8Color.hashCode()
        result = result * 31 + base9Color.hashCode()
        result = result * 31 + secondaryButtonBackgroundColor.hashCode()
        return result
    }

    /**
     * The && operator binds tighter than ||. The result is identity, or else a type check followed
     * by all seventeen string comparisons.
     */
    override fun equals(other: Any?) =
        this === other
                || other is ThemeColors
                && accentColor == other.accentColor
                && primaryColor == other.primaryColor
                && secondaryColor == other.secondaryColor
                && disabledColor == other.disabledColor
                && successColor == other.successColor
                && warningColor == other.warningColor
                && criticalColor == other.criticalColor
                && base1Color == other.base1Color
                && base2Color == other.base2Color
                && base3Color == other.base3Color
                && base4Color == other.base4Color
                && base5Color == other.base5Color
                && base6Color == other.base6Color
                && base7Color == other.base7Color
                && base8Color == other.base8Color
                && base9Color == other.base9Color
                && secondaryButtonBackgroundColor == other.secondaryButtonBackgroundColor

    companion object {
        /**
         * Empty and Blank hold identical values and compare equal under equals, though they are
         * distinct instances.
         */
        val Empty = ThemeColors(
            accentColor = "",
            primaryColor = "",
            secondaryColor = "",
            disabledColor = "",
            successColor = "",
            warningColor = "",
            criticalColor = "",
            base1Color = "",
            base2Color = "",
            base3Color = "",
            base4Color = "",
            base5Color = "",
            base6Color = "",
            base7Color = "",
            base8Color = "",
            base9Color = "",
            secondaryButtonBackgroundColor = "",
        )

        val Blank = ThemeColors(
            accentColor = "",
            primaryColor = "",
            secondaryColor = "",
            disabledColor = "",
            successColor = "",
            warningColor = "",
            criticalColor = "",
            base1Color = "",
            base2Color = "",
            base3Color = "",
            base4Color = "",
            base5Color = "",
            base6Color = "",
            base7Color = "",
            base8Color = "",
            base9Color = "",
            secondaryButtonBackgroundColor = "",
        )

        // Average of the red, green and blue channels.
        private fun brightness(color: String): Double {
            // Throws IllegalArgumentException on strings Color.parseColor rejects. For example,
            // "#FF0000" averages (255 + 0 + 0) / 3 = 85.0.
            val parsed = Color.parseColor(color)
            return arrayOf(Color.red(parsed), Color.green(parsed), Color.blue(parsed)).average()
        }

        /**
         * Uses a strict greater-than, so equal brightness returns second. The darker function
         * below also returns second on a tie.
         */
        fun lighter(first: String, second: String): String =
            if (brightness(first) > brightness(second)) first else second

        fun darker(first: String, second: String): String =
            if (brightness(first) < brightness(second)) first else second

        @JvmField
        val CREATOR = object : Parcelable.Creator<ThemeColors> {
            override fun createFromParcel(parcel: Parcel) =
                ThemeColors(parcel)

            override fun newArray(size: Int) =
                arrayOfNulls<ThemeColors>(size)
        }
    }
}
