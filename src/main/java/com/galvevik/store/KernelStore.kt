package com.galvevik.store

import com.galvevik.dol.DolEntry
import com.galvevik.indicator.Indicator
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage.ContainerContent
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * What the kernel's data storage steps work on: the result flags, the card's data containers and
 * their content, the DOL being filled, and the data objects the values come from.
 */
class KernelStore {
    private val results = Results()
    private val containers = Containers()
    private val dol = Dol()
    val tlvs: MutableList<Tlv> = mutableListOf()
    val containerContents: MutableList<ContainerContent> = mutableListOf()

    fun results() = results

    fun containers() = containers

    fun dol() = dol

    fun findTlv(tag: String): Tlv? = tlvs.lastOrNull { it.tag == tag }

    fun addContainerContent(content: ContainerContent) {
        containerContents.add(content)
    }

    class Results {
        val flags = Indicator()
    }

    class Containers {
        private val descriptors = mutableListOf<ContainerDescriptor>()

        fun descriptors(): List<ContainerDescriptor> = descriptors

        fun add(descriptor: ContainerDescriptor) {
            descriptors.add(descriptor)
        }
    }

    /** A data container the card declares: its identifier and its number. */
    class ContainerDescriptor(private val id: ByteArray, private val number: Byte) {
        fun id(): ByteArray = id

        fun number(): Byte = number
    }

    class Dol {
        val entries: MutableList<DolEntry> = mutableListOf()

        fun forEachEntry(action: (DolEntry) -> Unit) = entries.forEach(action)

        /** The values of the entries not skipped, in order. */
        fun data(): ByteArray = entries.filterNot { it.element.skipped }
            .fold(ByteArray(0)) { data, entry -> data + (entry.value ?: ByteArray(entry.element.length)) }
    }
}
