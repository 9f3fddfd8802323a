package com.galvevik.dol

/**
 * An entry of a data object list: the tag and length the card asks for, and the value the
 * terminal fills in (skipped entries are left out of the DOL data).
 */
class DolEntry(val element: Element) {
    var value: ByteArray? = null

    class Element(val tag: String, val length: Int, val skipped: Boolean = false)
}
