package com.galvevik.tag

import com.sdk.tlv.parseTlvs

/**
 * The tags of a data storage record (read from TLV bytes), each with its stored value.
 */
class DefaultiveTag private constructor(val items: MutableList<Item>) {

    constructor(bytes: ByteArray?) : this(
        bytes?.let { parseTlvs(it).map { tlv -> Item(Descriptor(tlv.tag), tlv.content?.copyOf()) } }.orEmpty().toMutableList()
    )

    class Descriptor(val name: String)

    class Item(val descriptor: Descriptor, var value: ByteArray?)

    fun forEachTag(action: (Item) -> Unit) = items.forEach(action)

    fun find(name: String): Item? = items.firstOrNull { it.descriptor.name == name }

    fun copy(): DefaultiveTag = DefaultiveTag(items.map { Item(it.descriptor, it.value?.copyOf()) }.toMutableList())

    fun clear() {
        items.forEach { it.value?.fill(0) }
        items.clear()
    }

    override fun equals(other: Any?): Boolean = other is DefaultiveTag && other.items.size == items.size &&
        other.items.zip(items).all { (a, b) -> a.descriptor.name == b.descriptor.name && a.value.contentEquals(b.value) }

    override fun hashCode(): Int = items.size

    override fun toString(): String = items.joinToString(prefix = "[", postfix = "]") { it.descriptor.name }
}
