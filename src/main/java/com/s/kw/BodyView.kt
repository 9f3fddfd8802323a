/*
 * Custom text block that inflates one TextView and configures it from XML attributes at
 * construction. Spanned text is copied, and its "link" annotations become clickable spans that
 * report an index and label to a replaceable listener. applyColors sets the text and hint colors,
 * stores the link tint and re-applies the stored text so the links pick up that tint.
 */
package com.s.kw

import android.content.Context
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.stripe.cots.R
import com.ui.databinding.BodyViewBinding

class BodyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ThemeAwareLayout(context, attrs) {

    private val binding: BodyViewBinding = BodyViewBinding.inflate(LayoutInflater.from(context), this)
    private val textView: TextView = binding.textView

    /**
     * Stays a no-op until setLinkClickListener replaces it; LinkSpan reads this field at click
     * time, so a later listener also serves links already on screen.
     */
    private var linkClickListener = LinkClickListener { _, _ -> }

    private val textColorDelegate =
        themeColorDelegate(
            R.styleable.StripeBodyView,
            R.styleable.StripeBodyView_stripe_textThemeColor,
            ThemeColor.Base7
        )

    private val hintColorDelegate =
            themeColorDelegate(
                R.styleable.StripeBodyView,
                R.styleable.StripeBodyView_stripe_hintThemeColor,
                ThemeColor.Base6
            )

    var textColor: ThemeColor? by textColorDelegate
    var hintColor: ThemeColor? by hintColorDelegate

    private var text: CharSequence? = null
    private var hint: CharSequence? = null
    /**
     * Stays null until the first applyColors call, so text set before then gets clickable links
     * but no color span.
     */
    private var linkColor: Int? = null

    init {

        setText(attributes().readText(android.R.attr.text))
        setHint(attributes().readText(android.R.attr.hint))

        // -1 marks an absent attribute here and for textSize, maxLines and breakStrategy below,
        // leaving the TextView's own value in place.
        val gravity = attributes().readInt(android.R.attr.gravity, -1)
        if (gravity != -1) {
            textView.gravity = gravity
        }

        val textSize =
            attributes().readDimension(android.R.attr.textSize, -1)
        if (textSize != -1) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        val autoSize = attributes().readBoolean(
            R.attr.stripe_autoSize, false)

        if (autoSize) {
            textView.setAutoSizeTextTypeWithDefaults(
                TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )

            // With autoSize and no maxLines attribute this yields one line; with the attribute,
            // the block below sets the same value again.
            textView.maxLines = attributes().readInt(
                android.R.attr.maxLines, 1)
        }

        val maxLines = attributes().readInt(
                android.R.attr.maxLines, -1)

        if (maxLines != -1) {
            textView.maxLines = maxLines
        }

        val ellipsize = attributes().readBoolean(
            R.attr.stripe_ellipsizeEnd, false)

        // Always assigned, so without the attribute any ellipsize set on the inflated TextView is
        // cleared.
        textView.ellipsize = if (ellipsize)
            TextUtils.TruncateAt.END
        else null


        val useMediumFont = attributes().readBoolean(
            R.attr.stripe_useMediumFont, false)

        if (useMediumFont) {
            textView.typeface = resources.getFont(R.font.inter_medium)
        }

        val breakStrategy = attributes().readInt(android.R.attr.breakStrategy, -1)
        if (breakStrategy != -1) {
            textView.breakStrategy = breakStrategy
        }
    }

    fun setText(value: CharSequence?) {
        text = value

        applyText(text)
    }

    fun setHint(value: CharSequence?) {
        hint = value

        applyHint(hint)
    }

    private fun applyText(value: CharSequence?) {
        // Both spanned kinds are copied into a new SpannableString, so the caller's text is not
        // modified here and repeated calls don't stack link spans on the stored value; other text
        // clears the movement method.
        when(value) {
            is SpannableString -> {
                textView.text = SpannableString(value).applyLinks()
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
            is SpannedString -> {
                textView.text = SpannableString(value).applyLinks()
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
            else -> {
                textView.text = value
                textView.movementMethod = null
            }
        }

        textView.requestLayout()
    }

    private fun applyHint(value: CharSequence?) {
        textView.hint = value
    }

    // Turns "link" annotations into clickable spans, tinted with the link color when one is set.
    private fun SpannableString.applyLinks(): SpannableString {
        // Spans are read from an immutable copy, so the positions looked up stay those of the
        // original annotations while setSpan adds spans to this string.
        val spanString = SpannedString.valueOf(this)

        spanString.getSpans(0, spanString.length, Annotation::class.java)
            ?.toList()
            .orEmpty()
            .filter {
                // Only the annotation value is checked, not its key; the index counts matching
                // annotations in the order getSpans returns them, so the second match gets index
                // 1.
                it.value == "link"
            }
            .forEachIndexed { index, annotation ->
                setSpan(
                    LinkSpan(index, annotation.value),
                    spanString.getSpanStart(annotation),
                    spanString.getSpanEnd(annotation),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )


                linkColor?.let { linkColor ->
                        setSpan(
                            ForegroundColorSpan(linkColor),
                            spanString.getSpanStart(annotation),
                            spanString.getSpanEnd(annotation),
                            0
                        )
                }
            }

        return this
    }

    override fun applyColors(themeColors: ThemeColors) {
        themeColors.resolveColorOrNull(textColor)?.let {
            textView.setTextColor(it)
        }

        themeColors.resolveColorOrNull(hintColor)?.let {
            textView.setHintTextColor(it)
        }

        // Secondary is resolved on every call, so a theme change recolors links once applyText
        // rebuilds the spans below.
        linkColor = themeColors.resolveColorOrNull(ThemeColor.Secondary)

        applyText(text)
    }

    private inner class LinkSpan(
        private val index: Int,
        private val label: String
    ) : ClickableSpan() {

        override fun onClick(view: View) {
            linkClickListener.onLinkClicked(index, label)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // Skipping super leaves the paint's color untouched and only drops the underline, so
            // link tint comes solely from the ForegroundColorSpan added in applyLinks.
            textPaint.isUnderlineText = false
        }
    }

    fun interface LinkClickListener {

        fun onLinkClicked(
            index: Int,
            label: String
        )
    }

    fun setLinkClickListener(linkClickListener: LinkClickListener) {
        this.linkClickListener = linkClickListener
    }

    companion object
}
