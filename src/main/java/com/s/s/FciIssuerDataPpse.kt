/*
 * Wraps an optional list of DirectoryEntry objects; clear() empties each entry, then drops the
 * list. The companion caches a thread id, with the cache and the call counter shared by every
 * caller.
 */
package com.s.s

import com.s.ds.ByteAppendable

class FciIssuerDataPpse(var directoryEntries: List<DirectoryEntry>?) : ByteAppendable {

    /**
     * Gives an instance with no list, the same state that clear() leaves behind.
     */
    private constructor() : this(null)

    override fun toString(): String {
        return "FciIssuerDataPpse(directoryEntries=$directoryEntries)"
    }

    override fun clear() {
        directoryEntries?.forEach { it.clear() }
        directoryEntries = null
    }

    override fun hashCode(): Int {
        return directoryEntries?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Lists compare element by element in order, so the same entries in another order are
        // unequal; two null lists are equal.
        return when (other) {
            is FciIssuerDataPpse -> directoryEntries == other.directoryEntries
            else -> false
        }
    }

    companion object {
        @JvmField
        var cachedThreadId = 0

        @JvmField
        var threadIdCalls = 0

        // Refreshes the cached thread id only once every 7394004 calls.
        @JvmStatic
        fun sampledThreadId(): Int {
            // The counter starts at 0, so the first call reads myTid(). Calls 2 through 7394004
            // return the cached value, and call 7394005 reads it again.
            val remainder = threadIdCalls % 7394004
            threadIdCalls++
            if (remainder != 0) {
                return cachedThreadId
            }
            cachedThreadId = android.os.Process.myTid()
            return cachedThreadId
        }
    }
}
