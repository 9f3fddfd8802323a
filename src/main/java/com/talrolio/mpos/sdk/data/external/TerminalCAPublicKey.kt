package com.talrolio.mpos.sdk.data.external

import java.math.BigInteger

/**
 * A certification authority public key the terminal holds: its RID, index, modulus and exponent.
 */
class TerminalCAPublicKey(val rid: String, val index: String, val modulus: ByteArray, val exponent: ByteArray) {
    val modulusValue: BigInteger get() = BigInteger(1, modulus)
    val exponentValue: BigInteger get() = BigInteger(1, exponent)
}
