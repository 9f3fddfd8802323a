/*
 * Holds a terminal configuration profile and a list of AID profiles, which log() writes through
 * their toString methods.
 */
package com.s.gi;

import com.s.tokens.InternedKey;
import com.gardatia.tags.AidProfile;

import java.util.List;

public final class TerminalConfigPayload extends Printable {
    public List<AidProfile> profiles;
    public AidProfile configuration;

    public TerminalConfigPayload(AidProfile configuration, List<AidProfile> profiles) {
        this.profiles = profiles;
        this.configuration = configuration;
    }

    @Override
    public final void log() {
        InternedKey target = logger;
        // Both fields must be non-null, since toString is called directly on each.
        new StringBuilder(73).append("Terminal Configuration :").append(this.configuration.toString()).append(" Profiles Data : ").append(this.profiles.toString());
    }
}
