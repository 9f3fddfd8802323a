/*
 * Holds one request's id, session token, address, device and version details, parent id and
 * caller, with hand-written toString, equals and hashCode. equals and hashCode walk the seven
 * fields in constructor order, and hashCode folds each field's hash into a running total
 * multiplied by 31. For deviceInfo and versionInfo, hashCode gets a class name and a method name
 * from decode and invokes that method reflectively. decode rebuilds each string one character at a
 * time through methods fetched from MethodTable, and every call shares the mutable cipherKey.
 */
package com.sdk.aidl

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.s.ej.Stripe
import com.sdk.reflect.MethodTable
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb
import java.lang.reflect.Method

class AidlRequestContext(
    private val requestId: Long,
    private val sessionToken: String,
    private val localIpAddress: String,
    private val deviceInfo: DeviceInfo,
    private val versionInfo: VersionInfoPb,
    private val parentId: Long,
    private val callerIdentity: AidlCallerIdentity
) {
    companion object {
        /**
         * Every decode call uses this value twice: xored with a fixed constant to produce the
         * character array, and passed unchanged as the third argument of each per-character call.
         */
        private var cipherKey = 496663613671924821L

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decode(mode: Int, encoded: String?, out: Array<Any?>) {
            val source = encoded?.toCharArray()
            val stripe = Stripe()
            val chars = Stripe.Connect(cipherKey xor 0x68f1b5c1d25f6487L, source, mode)
            // The first four characters are never rewritten and only act as a repeating mask, so
            // work starts at index 4.
            stripe.Build = 4
            while (stripe.Build < chars.size) {
                stripe.As = stripe.Build - 4
                val index = stripe.Build
                // Each character is xored with the mask entry at index % 4; for index 7 that is
                // chars[3].
                val mixed = (chars[stripe.Build].code xor chars[stripe.Build % 4].code).toLong()
                val offset = stripe.As.toLong()
                val key = cipherKey
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // The method comes from MethodTable's cache when present, otherwise from a
                    // lookup; it is called statically with the mixed value, the position past the
                    // mask and cipherKey, and must return a Char.
                    val method = (MethodTable.cachedMethod(731580701)
                        ?: MethodTable.lookupMethod(
                            (KeyEvent.getMaxKeyCode() shr 16) + 70818,
                            (46507 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 18, 1956651561, false, "",
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )) as Method
                    charValue = method.invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception, so its cause is rethrown when there
                    // is one; otherwise the caught throwable itself is rethrown.
                    throw e.cause ?: e
                }
                chars[index] = charValue
                // The helper object is passed twice to this second static call; no statement in
                // this loop body changes Build, so the loop advances only if this call does.
                try {
                    val args = arrayOf<Any?>(stripe, stripe)
                    var method = MethodTable.cachedMethod(909745308)
                    if (method == null) {
                        val first = 27877 - View.getDefaultSize(0, 0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = MethodTable.lookupMethod(
                            first,
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            Color.green(0) + 22, 1761785768, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // For a 10-character array this yields the 6 characters at indices 4 through 9,
            // dropping the mask.
            out[0] = String(chars, 4, chars.size - 4)
        }
    }

    override fun toString(): String {
        // Fields appear in constructor order, each rendered by its own toString, the caller
        // identity included.
        return "AidlRequestContext(requestId=" + requestId + ", sessionToken=" + sessionToken + ", localIpAddress=" + localIpAddress +
            ", deviceInfo=" + deviceInfo + ", versionInfo=" + versionInfo + ", parentId=" + parentId +
            ", callerIdentity=" + callerIdentity + ")"
    }

    // The hash codes of deviceInfo and versionInfo are obtained through reflection.
    override fun hashCode(): Int {
        // Long.hashCode of 1 is 1, so requestId 1 with a sessionToken hashing to 97 gives 1*31+97
        // = 128 before the next multiply; Int overflow wraps silently.
        val result = ((requestId.hashCode() * 31 + sessionToken.hashCode()) * 31 + localIpAddress.hashCode()) * 31
        val info = deviceInfo
        val deviceInfoHash: Int
        try {
            val classMode = ViewConfiguration.getMaximumFlingVelocity() shr 16
            val className = arrayOfNulls<Any>(1)
            decode(classMode, "", className)
            // The decoded class is loaded by name, and its public no-argument method is invoked on
            // deviceInfo; the Int result becomes that field's contribution.
            val type = Class.forName(className[0] as String)
            val methodMode = Gravity.getAbsoluteGravity(0, 0)
            val methodName = arrayOfNulls<Any>(1)
            decode(methodMode, "", methodName)
            deviceInfoHash = type.getMethod(methodName[0] as String).invoke(info) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val withDeviceInfo = (result + deviceInfoHash) * 31
        val pb = versionInfo
        val versionInfoHash: Int
        try {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // Maps the sign of the fraction to 1, 0 or -1 to pick the decode mode.
            val classMode = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
            val className = arrayOfNulls<Any>(1)
            decode(classMode, "", className)
            val type = Class.forName(className[0] as String)
            val methodMode = ViewConfiguration.getFadingEdgeLength() shr 16
            val methodName = arrayOfNulls<Any>(1)
            decode(methodMode, "", methodName)
            versionInfoHash = type.getMethod(methodName[0] as String).invoke(pb) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        return ((withDeviceInfo + versionInfoHash) * 31 + parentId.hashCode()) * 31 + callerIdentity.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // The identity check short-circuits; otherwise fields are compared in constructor order,
        // and the first mismatch returns false.
        if (this === other) {
            return true
        }
        if (other !is AidlRequestContext) {
            return false
        }
        if (requestId != other.requestId) {
            return false
        }
        if (sessionToken != other.sessionToken) {
            return false
        }
        if (localIpAddress != other.localIpAddress) {
            return false
        }
        if (deviceInfo != other.deviceInfo) {
            return false
        }
        if (versionInfo != other.versionInfo) {
            return false
        }
        if (parentId != other.parentId) {
            return false
        }
        if (callerIdentity != other.callerIdentity) {
            return false
        }
        return true
    }
}
