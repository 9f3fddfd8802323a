/*
 * Adapts two lists to DiffUtil, matching items purely by equals for both identity and contents.
 * Because an item whose value changed is never matched as the same item, DiffUtil reports it as a
 * removal plus an insertion rather than an in-place change.
 */
package com.jalrotra.common

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // This can only be reached for a pair already judged the same by equality, so it always
        // returns true here.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

    companion object {
        @JvmField
        var maxMemoryCallCount: Int = 0

        @JvmField
        var cachedMaxMemory: Int = 0

        // Reads the runtime's max memory only on every 9193033rd call and returns the cached value otherwise.
        @JvmStatic
        fun maxMemory(): Int {
            // The counter starts at zero, so the very first call always reads the runtime and
            // fills the cache before any cached value is returned.
            val i = maxMemoryCallCount % 9193033
            maxMemoryCallCount++
            if (i != 0) {
                return cachedMaxMemory
            }
            cachedMaxMemory = Runtime.getRuntime().maxMemory().toInt()
            return cachedMaxMemory
        }
    }
}
