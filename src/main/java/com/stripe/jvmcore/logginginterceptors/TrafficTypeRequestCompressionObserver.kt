/*
 * Logs the outcome of request body compression, naming the request's TrafficType service and
 * method when it carries that tag. Success is logged only when logSuccess is set. Failure is
 * always logged as an error and also passed to the failure reporter. Each step runs inside
 * runObserverCallback, so an Exception thrown while logging or reporting does not escape the
 * observer. buildMessage builds the text for both paths.
 */
package com.stripe.jvmcore.logginginterceptors

import com.stripe.jvmcore.client.RequestCompressionObserver
import com.stripe.jvmcore.traffictype.TrafficType
import com.stripe.logwriter.PlatformLogWriter
import okhttp3.Request

internal class TrafficTypeRequestCompressionObserver(
  private val logSuccess: Boolean,
  private val failureReporter: RequestCompressionFailureReporter,
) : RequestCompressionObserver {

  override fun onRequestCompressed(
    request: Request,
    originalBytes: Long,
    compressedBytes: Long,
  ) {
    if (!logSuccess) return
    runObserverCallback {
      PlatformLogWriter.i(
        tag = TAG,
        entry = buildMessage(
          request = request,
          originalBytes = originalBytes,
          compressedBytes = compressedBytes,
          prefix = "compressed request body",
        ),
      )
    }
  }

  override fun onRequestCompressionFailed(
    request: Request,
    originalBytes: Long,
    compressedBytes: Long,
    throwable: Throwable,
  ) {
    // The tag is nullable, because requests without a TrafficType tag report a null service and
    // method.
    val tag = request.tag(TrafficType::class.java)
    runObserverCallback {
      PlatformLogWriter.e(
        tag = TAG,
        entry = buildMessage(
          request = request,
          originalBytes = originalBytes,
          compressedBytes = compressedBytes,
          prefix = "failed to compress request body",
        ),
        throwable = throwable,
      )
    }
    // This is a separate guarded block, so a failed log call still lets the failure report run.
    runObserverCallback {
      failureReporter.reportFailure(
        service = tag?.service,
        method = tag?.method,
        originalBytes = originalBytes,
        compressedBytes = compressedBytes,
        throwable = throwable,
      )
    }
  }

  private companion object {
    private const val TAG = "RequestCompression"
  }
}

// Runs an observer callback, ignoring any exception it throws.
internal fun runObserverCallback(callback: () -> Unit) {
  // Only Exception subclasses are swallowed; an Error still propagates to the caller.
  try {
    callback()
  } catch (e: Exception) {
  }
}

internal fun buildMessage(
  request: Request,
  originalBytes: Long,
  compressedBytes: Long,
  prefix: String,
): String {
  val tag = request.tag(TrafficType::class.java)
  // Service "payments" with method "create" gives " for payments/create", method "create" alone
  // gives " for create", and no tag gives "".
  val context = when {
    tag?.service == null && tag?.method == null -> ""
    tag?.service == null -> " for ${tag?.method}"
    tag?.method == null -> " for ${tag?.service}"
    else -> " for ${tag?.service}/${tag?.method}"
  }
  return buildString {
      append(prefix)
      append(context)
      append(": ")
      append(originalBytes)
      append(" -> ")
      append(compressedBytes)

      // For example, 1000 -> 400 appends "saved 600 bytes". Equal sizes take the else branch, so
      // 500 -> 500 reads "increased 0 bytes".
      if (compressedBytes < originalBytes) {
        append(" bytes (saved ")
        append(originalBytes - compressedBytes)
        append(" bytes)")
      } else {
        append(" bytes (increased ")
        append(compressedBytes - originalBytes)
        append(" bytes)")
      }
    }
}
