/*
 * Pairs a Boolean status with an optional AID profile, and log() writes the status and the
 * profile's toString.
 */
package com.s.gi;

import com.s.tokens.InternedKey;
import com.gardatia.tags.AidProfile;

public final class StatusPayload extends Printable {
    public AidProfile profile;
    public Boolean status;

    public StatusPayload(AidProfile aidProfile, Boolean status) {
        this.profile = aidProfile;
        this.status = status;
    }

    /**
     * The profile stays null here, and log() uses empty text in its place.
     */
    public StatusPayload(Boolean status) {
        this.status = status;
    }

    @Override
    public final void log() {
        InternedKey target = logger;
        Boolean current = this.status;
        String profileText = "";
        if (this.profile != null) {
            profileText = this.profile.toString();
        }
        // A null status is appended as the text "null".
        new StringBuilder(41).append("Status :").append(current).append(" ").append(profileText);
    }
}
