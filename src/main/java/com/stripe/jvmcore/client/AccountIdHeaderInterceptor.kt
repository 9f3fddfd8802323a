package com.stripe.jvmcore.client

import okhttp3.Interceptor

/**
 * Names, on each request, the connected account that it acts for.
 */
interface AccountIdHeaderInterceptor : Interceptor
