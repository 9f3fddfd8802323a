package com.guard.integrity;

import java.security.SecureRandom;

/** A seed drawn once per process, which the obfuscator's integrity checks mix with their inputs. */
public final class RuntimeSeed {
    private static final int SEED = new SecureRandom().nextInt();

    private RuntimeSeed() {
    }

    public static int value() {
        return SEED;
    }
}
