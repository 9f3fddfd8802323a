package com.stripe.crpcclient.interfaces

/** The connected account that requests are made for, if any. */
interface AccountIdRepository {
    val accountId: String?
}
