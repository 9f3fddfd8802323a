package com.stripe.cots.aidlservice

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.util.Log
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The tap-to-pay service that the SDK binds to. On create it builds the message handler that
 * serves the service's protocol ([createMessageHandler]); a client that binds before it is built
 * gets a binder whose calls wait for it.
 */
abstract class AbstractTtpService : Service() {
    private val scope = MainScope()

    @Volatile
    private var messageHandler: Any? = null
    private lateinit var creation: Job

    abstract suspend fun createMessageHandler(): Any

    override fun onCreate() {
        super.onCreate()
        creation = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            messageHandler = try {
                createMessageHandler()
            } catch (e: Exception) {
                Log.e(TAG, "Could not build the message handler", e)
                null
            }
        }
    }

    /** Null (no binding) if the handler could not be built. */
    override fun onBind(intent: Intent): IBinder? =
        messageHandler as? IBinder ?: if (creation.isActive) PendingHandler() else null

    /** Hands each call on to the handler once it is built (the system keeps the first binder). */
    private inner class PendingHandler : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            runBlocking { creation.join() }
            return (messageHandler as? IBinder)?.transact(code, data, reply, flags) ?: false
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        const val TAG = "TtpService"
    }
}
