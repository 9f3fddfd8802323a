package com.d.c

import java.io.ByteArrayInputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AesDecryptInputStreamTest {
    private val key = ByteArray(16) { (255 - it * 5).toByte() }

    // Row r of the state takes column (c - r) mod 4: the inverse ShiftRows of AES.
    private val shiftRows = AesTables.toBitPairs(0x934E39E4.toInt())

    private val encrypted = Cipher.getInstance("AES/ECB/PKCS5Padding")
        .apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES")) }
        .doFinal("sixteen byte msg".toByteArray())

    @Test
    fun decryptsWhatTheJdkEncryptedAndDropsThePadding() {
        val stream = AesDecryptInputStream(ByteArrayInputStream(encrypted), 10, key, shiftRows)

        assertArrayEquals("sixteen byte msg".toByteArray(), stream.readBytes())
    }

    @Test
    fun refusesInputThatEndsInsideABlock() {
        val stream = AesDecryptInputStream(ByteArrayInputStream(encrypted.copyOf(20)), 10, key, shiftRows)

        assertThrows(IllegalStateException::class.java) { stream.readBytes() }
    }
}
