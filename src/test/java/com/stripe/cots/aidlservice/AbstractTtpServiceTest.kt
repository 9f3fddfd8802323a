package com.stripe.cots.aidlservice

import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AbstractTtpServiceTest {
    class SlowService : AbstractTtpService() {
        val ready = CompletableDeferred<Unit>()

        override suspend fun createMessageHandler(): Any {
            ready.await()
            return object : Binder() {
                override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                    reply?.writeInt(code * 2)
                    return true
                }
            }
        }
    }

    @Test
    fun aClientThatBindsBeforeTheHandlerIsBuiltIsServedOnceItIs() {
        val service = Robolectric.buildService(SlowService::class.java).create().get()
        val binder = service.onBind(Intent())!!

        service.ready.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        assertTrue(binder.transact(21, data, reply, 0))
        assertEquals(42, reply.readInt())
    }
}
