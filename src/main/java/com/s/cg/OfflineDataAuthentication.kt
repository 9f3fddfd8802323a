/*
 * Holds a callback that reads the recovered certificate's salt, and a shared counter that
 * periodically reseeds a value from the elapsed realtime clock.
 */
package com.s.cg

import android.os.SystemClock

class OfflineDataAuthentication {
    class ResultLogger internal constructor(private val outer: OfflineDataAuthentication) : (CertificateVerifier) -> Unit {
        override fun invoke(p1: CertificateVerifier) {
            val block = p1.cardBlock
            arrayOf<Any?>(block.salt)

        }

        companion object
        {
            @JvmField
            var nextSeed : Int = 0
            @JvmField
            var callCount : Int = 0

            @JvmStatic
            fun nextSeed() : Int{
            // With the post-increment, the first call sees 0 and reseeds, the next 9691721 calls
            // return the stored seed, and then the cycle repeats.
            val remainder = this.callCount ++ % 9691722
            if( remainder != 0)
            {
                return this.nextSeed
            }
            this.nextSeed = SystemClock.elapsedRealtime().toInt()
            return this.nextSeed
            }
        }
        }
    }
