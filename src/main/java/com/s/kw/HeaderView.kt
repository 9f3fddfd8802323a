/*
 * Heading widget wrapping one TextView, configured once from XML attributes for appearance,
 * gravity, auto-sizing, ellipsizing and line limits. When ellipsizing is on, each text change
 * requests layout, and onMeasure then trims maxLines to the lines that fit the height. applyColors
 * caches the last ThemeColors so that a later setTextAppearance, which can reset the text color,
 * can reapply them.
 */
package com.s.kw

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.stripe.cots.R
import com.ui.databinding.HeaderViewBinding
import kotlin.math.min
import kotlin.properties.Delegates

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ThemeAwareLayout(context, attrs) {

    private var themeColors: ThemeColors? = null

    private val binding: HeaderViewBinding =
        HeaderViewBinding.inflate(LayoutInflater.from(context), this)
    private val textView: TextView = binding.textView

    private val autoSize = attributes().readStyledBoolean(
        R.styleable.StripeHeader,
        R.styleable.StripeHeader_stripe_autoSize,
        false
    )

    private val ellipsize = attributes().readStyledBoolean(
        R.styleable.StripeHeader,
        R.styleable.StripeHeader_stripe_ellipsizeEnd,
        false
    )

    /**
     * Int.MAX_VALUE stands for an absent attribute; resolveMaxLines treats it as unset.
     */
    private val maxLines = attributes().readInt(
        android.R.attr.maxLines, Int.MAX_VALUE)

    private val textDelegate = Delegates.observable<CharSequence?>(null) { _, _, value ->
        textView.text = value

        if (ellipsize) {
            // Triggers onMeasure, which recomputes how many lines fit for the new text.
            requestLayout()
        }
    }

    private val textColorDelegate = themeColorDelegate(
        R.styleable.StripeHeader,
        R.styleable.StripeHeader_stripe_textThemeColor,
        ThemeColor.Base9
    )

    var text: CharSequence? by textDelegate
    var textColor: ThemeColor? by textColorDelegate

    init {

        text = attributes().readText(android.R.attr.text)

        // Runs during construction, before any applyColors, so setTextAppearance falls back to
        // findThemeColors() here.
        applyAppearance()

        if (autoSize) {
            textView.setAutoSizeTextTypeWithDefaults(
                TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )

            textView.maxLines = resolveMaxLines()
        }

        textView.ellipsize = if (ellipsize)
            TextUtils.TruncateAt.END
        else null


        val breakStrategy = attributes().readInt(
            android.R.attr.breakStrategy,
            -1
        )

        if (breakStrategy != -1) {
            textView.breakStrategy = breakStrategy
        }
    }

    private fun applyAppearance() {
        val textAppearance = attributes().readStyledResourceId(
            R.styleable.StripeHeader,
            R.styleable.StripeHeader_stripe_textAppearance,
            R.style.Stripe_UiComponents_TextAppearance_Heading_Default
        )

        setTextAppearance(textAppearance)

        val gravity = attributes().readInt(
            android.R.attr.gravity, -1
        )

        if (gravity != -1) {
            textView.gravity = gravity
        }
    }


    override fun applyColors(themeColors: ThemeColors) {
        this.themeColors = themeColors

        // The color is set on every call, using resolveColor rather than the nullable variant.
        textView.setTextColor(themeColors.resolveColor(textColor))
    }

    // When ellipsizing, limits the line count to what fits into the available height.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (ellipsize) {
            val maxLines = resolveMaxLines()
            var availableHeight = Int.MAX_VALUE

            when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.EXACTLY,
                MeasureSpec.AT_MOST -> {
                    availableHeight =
                        MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
                }
            }

            // Example: AT_MOST 200 px with 10 px top and bottom padding leaves 180; at a 40 px
            // line height that allows 4 lines, capped by resolveMaxLines. An UNSPECIFIED height
            // keeps Int.MAX_VALUE and skips the cap, and a height under one line leaves maxLines
            // as it was.
            if (textView.lineHeight > 0 && availableHeight < Int.MAX_VALUE) {

                val maximumLines = availableHeight / textView.lineHeight

                if (maximumLines > 0) {
                    textView.maxLines = min(maximumLines, maxLines)
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * An explicit attribute wins; otherwise auto-size means a single line, and neither means
     * unlimited.
     */
    private fun resolveMaxLines() =
        if (maxLines != Int.MAX_VALUE) maxLines
        else if (autoSize) 1
        else Int.MAX_VALUE

    fun setTypeface(fontRes: Int) {
        textView.typeface = ResourcesCompat.getFont(context, fontRes)
    }

    fun setTextAppearance(textAppearance: Int) {
        TextViewCompat.setTextAppearance(textView, textAppearance)

        (themeColors ?: findThemeColors())?.let {
            applyColors(it)
        }
    }

    companion object
}
