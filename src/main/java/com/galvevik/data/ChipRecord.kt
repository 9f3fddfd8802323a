/*
 * Keeps the content as a nibble array, empty when content is null, and splits it at the first 0x0D
 * separator. Everything before the separator is the head. The digits after it are parsed lazily
 * into an ExpirationDate. Both parts are computed on first use, and clear wipes the head and the
 * nibbles.
 */
package com.galvevik.data

import com.s.ds.ByteAppendable
import com.galvevik.ext.clearBytes
import com.s.dx.describe
import com.s.dx.digitsToInt
import com.s.dx.lazyValue
import com.s.dx.toNibbles

class ChipRecord(
    content: ByteArray?
) : ByteAppendable {

    /**
     * Separator between the leading digits and the expiration data.
     */
    val separator: Byte = 0x0D
    val nibbles: ByteArray = content?.toNibbles() ?: ByteArray(0)

    /**
     * Start and end offsets of the expiration month, relative to the start of the expiration year.
     */
    val monthStart: Int = 2
    val monthEnd: Int = 3

    /**
     * copyOfRange gives the head its own array, so wiping nibbles does not wipe it. With no
     * separator, the result is empty.
     */
    private val head: ByteArray by lazyValue {
        nibbles.indexOf(separator).let {
            if (it >= 0) nibbles.copyOfRange(fromIndex = 0, toIndex = it)
            else null
        } ?: byteArrayOf()
    }

    @JvmField
    val tail: Lazy<ExpirationDate?> = lazyValue {
        // indexOf returns -1 when the separator is absent, so inc yields 0 and the check falls to
        // null. With the separator at index 16, tailStart is 17: the year reads from (17, 18) and
        // the month from (19, 20).
        nibbles.indexOf(separator).inc().let { tailStart ->
            if (tailStart > 0) {
                ExpirationDate(
                    nibbles.digitsToInt(tailStart, tailStart.inc()),
                    nibbles.digitsToInt(monthStart + tailStart, tailStart + monthEnd),
                )
            } else {
                null
            }
        }
    }

    fun headBytes() = head

    override fun toString(): String = describe(this)

    /**
     * headBytes forces the lazy head and returns that separate copy, so it must be cleared along
     * with nibbles.
     */
    override fun clear() {
        headBytes().clearBytes()
        nibbles.clearBytes()
    }
}
