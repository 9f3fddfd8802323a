package com.stripe.jvmcore.offlinemode.storage

import android.content.SharedPreferences

/**
 * Small values kept on the device across runs, such as the account that the reader last
 * activated for.
 */
class OfflineKeyValueStore(private val preferences: SharedPreferences) {
    fun getAccountId(): String? = preferences.getString(KEY_ACCOUNT_ID, null)

    fun setAccountId(accountId: String?) {
        preferences.edit().putString(KEY_ACCOUNT_ID, accountId).apply()
    }

    private companion object {
        const val KEY_ACCOUNT_ID = "account_id"
    }
}
