package com.common.base

import com.lorlatec.bits.ByteInfo
import com.sdk.data.ByteField

/**
 * A bit-mapped field of a fixed size that can be copied.
 */
open class ByteInfoContainer(byteInfoList: List<ByteInfo>, size: Int) : ByteField(byteInfoList, size) {

    /** A copy with copied bytes, so changing it leaves this one as it is. */
    open fun copy(): ByteInfoContainer = ByteInfoContainer(byteInfoList.map { it.copy() }, byteInfoList.size)
}
