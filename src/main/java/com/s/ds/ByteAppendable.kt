package com.s.ds

/**
 * Data that holds card or key bytes and can wipe them.
 */
interface ByteAppendable {
    /** Overwrites the held bytes. */
    fun clear()
}
