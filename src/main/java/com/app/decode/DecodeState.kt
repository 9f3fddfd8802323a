package com.app.decode

/** CertificateSet's pairwise decoder keeps the same state as TlvUtils' one. */
typealias DecodeState = com.guard.cipher.CipherState
