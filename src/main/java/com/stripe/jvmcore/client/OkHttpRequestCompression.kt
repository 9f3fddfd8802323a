/*
 * Adds an application interceptor built from the given observer to this builder and returns the
 * same builder, so calls can be chained.
 */
package com.stripe.jvmcore.client

import okhttp3.OkHttpClient

fun OkHttpClient.Builder.enableRequestCompression(
  requestCompressionObserver: RequestCompressionObserver,
): OkHttpClient.Builder = apply {
  addInterceptor(GzipRequestBodyInterceptor(requestCompressionObserver))
}
