/*
 * Wraps raw TLV bytes and parses them once at construction. dataStoreTlvs keeps only entries
 * tagged DATA_STORE. isValid requires non-empty content and at least one parsed entry. Equality
 * and hashing use the content bytes and isValid.
 */
package com.galvevik.data

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.galvevik.core.ByteData
import com.galvevik.ext.clearBytes
import com.galvevik.ext.parseTlvList

class WriteDataStorageTemplate(private val content: ByteArray) : ByteData {

    constructor() : this(byteArrayOf())

    val version: Int = 1

    /**
     * Any exception thrown while parsing yields an empty list, so malformed content never fails
     * construction and only leaves isValid false.
     */
    val tlvList = kotlin.runCatching { content.parseTlvList() }.getOrElse { listOf() }
    val dataStoreTlvs = tlvList.filter {
        it.tag == EmvTag.DATA_STORE.tagValue()
    }
    val isValid = content.isNotEmpty() && tlvList.isNotEmpty()

    /**
     * Returns the internal array itself, so callers share it and clear zeroes their copy too.
     */
    override fun toByteArray() = content

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WriteDataStorageTemplate

        if (!content.contentEquals(other.content)) return false
        if (isValid != other.isValid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + isValid.hashCode()
        return result
    }

    override fun clear() {
        content.clearBytes()
    }

    override fun toString(): String = "${WriteDataStorageTemplate::class.java.simpleName}(content=${content.contentToString()})"
}
