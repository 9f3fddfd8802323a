package com.stripe.cots.aidlservice

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The tap-to-pay service that the SDK binds to. On create it builds the message handler that
 * serves the service's protocol ([createMessageHandler]); a client that binds gets it once built.
 */
abstract class AbstractTtpService : Service() {
    private val scope = MainScope()

    @Volatile
    private var messageHandler: Any? = null

    abstract suspend fun createMessageHandler(): Any

    override fun onCreate() {
        super.onCreate()
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            messageHandler = try {
                createMessageHandler()
            } catch (e: Exception) {
                Log.e(TAG, "Could not build the message handler", e)
                null
            }
        }
    }

    /** Null (no binding) until the handler is built, or if it could not be. */
    override fun onBind(intent: Intent): IBinder? = messageHandler as? IBinder

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        const val TAG = "TtpService"
    }
}
