package com.s.payload;

import com.gardatia.tags.AidProfile;

import java.util.List;

/** The selected application's parameters and the parameters of all the applications configured. */
public final class AidProfileSet {
    public final AidProfile selected;
    public final List<AidProfile> profiles;

    public AidProfileSet(AidProfile selected, List<AidProfile> profiles) {
        this.selected = selected;
        this.profiles = profiles;
    }
}
