package com.galvevik.containers

/**
 * The data containers a step reads: those of the card whose identifier is in the list.
 */
class ContainerStepConfig(val containerList: ContainerList) {
    class ContainerList(val entries: List<Entry>)

    class Entry(val id: ByteArray)
}
