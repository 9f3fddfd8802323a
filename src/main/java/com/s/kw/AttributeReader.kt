package com.s.kw

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Reads a widget's XML attributes (or the theme's defaults when there are none): one attribute by
 * its id, or an entry of a styleable. The widgets name these reads in three vocabularies.
 */
class AttributeReader(private val context: Context, private val attrs: AttributeSet?) {

    private inline fun <T> read(styleable: IntArray, block: (TypedArray) -> T): T {
        val array = context.obtainStyledAttributes(attrs, styleable)
        try {
            return block(array)
        } finally {
            array.recycle()
        }
    }

    private inline fun <T> readAttr(attr: Int, block: (TypedArray) -> T): T = read(intArrayOf(attr), block)

    /** The palette role of an enum attribute (values/stripe_attrs.xml), or null when it is not set. */
    private fun TypedArray.role(index: Int): ColorRole? =
        getInt(index, -1).takeIf { it >= 0 }?.let { ColorRole.entries[it] }

    fun readText(attr: Int): CharSequence? = readAttr(attr) { it.getText(0) }
    fun getText(attr: Int): CharSequence? = readText(attr)

    fun readInt(attr: Int, default: Int): Int = readAttr(attr) { it.getInt(0, default) }
    fun getInt(attr: Int, default: Int): Int = readInt(attr, default)

    fun readBoolean(attr: Int, default: Boolean): Boolean = readAttr(attr) { it.getBoolean(0, default) }
    fun getBoolean(attr: Int, default: Boolean): Boolean = readBoolean(attr, default)

    /** A dimension in pixels. */
    fun readDimension(attr: Int, default: Int): Int = readAttr(attr) { it.getDimensionPixelSize(0, default) }
    fun getDimensionPixelSize(attr: Int, default: Int): Int = readDimension(attr, default)

    fun getResourceId(attr: Int): Int = readAttr(attr) { it.getResourceId(0, 0) }

    fun readStyledBoolean(styleable: IntArray, index: Int, default: Boolean): Boolean =
        read(styleable) { it.getBoolean(index, default) }
    fun getBoolean(styleable: IntArray, index: Int): Boolean = readStyledBoolean(styleable, index, false)

    fun readStyledResourceId(styleable: IntArray, index: Int, default: Int): Int =
        read(styleable) { it.getResourceId(index, default) }
    fun readResourceIdAt(styleable: IntArray, index: Int, default: Int): Int = readStyledResourceId(styleable, index, default)
    fun getResourceId(styleable: IntArray, index: Int): Int = readStyledResourceId(styleable, index, 0)
    fun getStyleableDrawableRes(styleable: IntArray, index: Int): Int = readStyledResourceId(styleable, index, 0)
    fun getStyleableStyleRes(styleable: IntArray, index: Int): Int = readStyledResourceId(styleable, index, 0)

    fun getStyleableInt(styleable: IntArray, index: Int, default: Int): Int = read(styleable) { it.getInt(index, default) }
    fun getStyleableInteger(styleable: IntArray, index: Int): Int = getStyleableInt(styleable, index, 0)

    fun getFloat(styleable: IntArray, index: Int, default: Float): Float = read(styleable) { it.getFloat(index, default) }

    fun getPaletteColor(styleable: IntArray, index: Int): PaletteColor? = read(styleable) { it.role(index) }
    fun getThemeColor(styleable: IntArray, index: Int): StripeThemeColor? = getPaletteColor(styleable, index)
    fun readStyledThemeColor(styleable: IntArray, index: Int, default: ThemeColor): ThemeColor =
        getPaletteColor(styleable, index) ?: default
}
