package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage

/**
 * The data read from one of the card's data containers.
 */
class ContainerContent(val id: ByteArray, val data: ByteArray)
