/*
 * Adds a Stripe-Account header with the repository's current account ID to each outgoing OkHttp
 * request, then passes the rebuilt request on down the chain.
 */
package com.stripe.jvmcore.client

import com.stripe.crpcclient.interfaces.AccountIdRepository
import okhttp3.Interceptor
import okhttp3.Response

internal class DefaultAccountIdHeaderInterceptor(
  private val accountIdRepository: AccountIdRepository,
) : AccountIdHeaderInterceptor {

  private companion object {
    private const val STRIPE_ACCOUNT_HEADER = "Stripe-Account"
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    return chain.request().newBuilder()
      .apply {
        // A null or blank ID leaves the header off rather than sending an empty value.
        accountIdRepository.accountId?.takeUnless { it.isBlank() }?.let {
          header(STRIPE_ACCOUNT_HEADER, it)
        }
      }
      .let { chain.proceed(it.build()) }
  }
}
