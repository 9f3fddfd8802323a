/*
 * Reads the data containers named in the step configuration from the card reader into the session
 * store. invoke walks every container descriptor in the store. For each descriptor whose id
 * matches an entry of the config's containerList, it reads from the reader using the descriptor's
 * number and an offset derived from index, then stores the returned bytes under the descriptor's
 * id. A failed read throws ContainerReadException and ends the walk, so later descriptors are not
 * read.
 */
package com.galvevik.datastorage

import android.os.Process
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage.ContainerContent
import com.galvevik.containers.ContainerStepConfig
import com.galvevik.errors.ContainerReadException
import com.s.ee.TransactionSession
import com.s.dx.ByteCodec
import com.galvevik.util.HexFormatter

class ContainerReadAction(
    private val authStep: AuthStep,
    private val session: TransactionSession<*>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        session.store().containers().descriptors().forEach {
            with(session.stepConfig() as ContainerStepConfig) {
                with(containerList) {
                    val idBytes = it.id()
                    // Ids are compared by content, because ByteArray equality would compare
                    // references.
                    if (entries.any { entry -> idBytes.contentEquals(entry.id) }) {
                        val containerId = ByteCodec.toInt(it.number())
                        val offset = index * 8 + 4 // starts at 4 and advances 8 per index
                        val response = session.reader().readData(
                            containerId,
                            offset
                        )
                        if (response.isSuccessful()) {
                            session.store().addContainerContent(
                                ContainerContent(
                                    it.id(),
                                    response.dataContent.toByteArray()
                                )
                            )
                        } else {
                            throw ContainerReadException(
                                "Failed to retrieve Data container ContainerId:${
                                    HexFormatter.toHex(
                                        it.id()
                                    )
                                }" + index
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        var tidCalls = 0
        @JvmField
        var cachedTid: Int = 0

        /**
         * The first call, and every call where tidCalls is a multiple of 9274716, refreshes
         * cachedTid from Process.myTid(). Every other call returns the cached value, so that value
         * can differ from the calling thread's id.
         */
        @JvmStatic
        val tid: Int
            get() {
                val invalidate = tidCalls % 9274716
                tidCalls++
                if (invalidate != 0) return cachedTid
                cachedTid = Process.myTid()
                return cachedTid
            }
    }
}
