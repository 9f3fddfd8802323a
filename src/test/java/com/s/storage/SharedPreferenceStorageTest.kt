package com.s.storage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPreferenceStorageTest {
    @Test
    fun keepsEachValueUnderItsKeyAcrossInstances() {
        val storage: PreferenceStorage = SharedPreferenceStorage(RuntimeEnvironment.getApplication())
        storage.putValue("tok_1", "session")
        storage.putValue("tok_2", "session")
        storage.putValue("acct_9", "account")

        val reopened = SharedPreferenceStorage(RuntimeEnvironment.getApplication())
        assertEquals("tok_2", reopened.getValue("session"))
        assertEquals("acct_9", reopened.getValue("account"))
        assertNull(reopened.getValue("reader"))
    }
}
