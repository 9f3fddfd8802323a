package com.stripe.crpcclient.interfaces

/**
 * The connected account that requests act for, or null for the platform's own account.
 */
interface AccountIdRepository {
    val accountId: String?
}
