package com.s.ej

import java.io.ByteArrayInputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class TableCipherInputStreamTest {
    private val key = ByteArray(16) { (it * 7 + 3).toByte() }

    // Row r of the state takes column (c - r) mod 4: the inverse ShiftRows of AES.
    private val shiftRows = Aes.toBitPairs(0x934E39E4.toInt())

    private fun jdk(mode: String, data: ByteArray) =
        Cipher.getInstance(mode).apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES")) }.doFinal(data)

    @Test
    fun decryptsWhatTheJdkEncryptedAndDropsThePadding() {
        val plain = "forty bytes of club fees, paid by tap!!!".toByteArray()
        val stream = TableCipherInputStream(ByteArrayInputStream(jdk("AES/ECB/PKCS5Padding", plain)), 10, key, shiftRows)

        assertArrayEquals(plain, stream.readBytes())
    }

    @Test
    fun decryptsTheFirstBlocksOfEachCycleAndPassesTheRestThrough() {
        val first = ByteArray(16) { it.toByte() }
        val second = ByteArray(16) { (100 + it).toByte() }
        val last = ByteArray(16) { 16 } // a whole block of padding
        val data = jdk("AES/ECB/NoPadding", first) + second + jdk("AES/ECB/NoPadding", last)

        // One block decrypted out of every two.
        val stream = TableCipherInputStream(ByteArrayInputStream(data), 10, key, shiftRows, 1, 2)

        assertArrayEquals(first + second, stream.readBytes())
    }
}
