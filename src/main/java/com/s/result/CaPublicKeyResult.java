package com.s.result;

import com.s.keys.CaPublicKey;

/** An answer that carries a certification authority public key (null when there is none). */
public final class CaPublicKeyResult {
    public final CaPublicKey caPublicKey;

    public CaPublicKeyResult(CaPublicKey caPublicKey) {
        this.caPublicKey = caPublicKey;
    }
}
