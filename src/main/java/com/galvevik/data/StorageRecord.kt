package com.galvevik.data

import com.galvevik.tag.DefaultiveTag

/**
 * A data storage record of the card: how many times it was written, its tags and template, and
 * whether an outcome's data storage record is this one.
 */
interface StorageRecord {
    fun count(): Int
    fun tags(): DefaultiveTag
    fun template(): DefaultiveTag?
    fun isEmpty(): Boolean

    /** Copies the stored value of each tag of the list into it. */
    fun fillValues(tags: DefaultiveTag)
    fun update(data: RecordData)
    fun matches(outcome: OutcomeSource): Boolean
    fun clear()
}
