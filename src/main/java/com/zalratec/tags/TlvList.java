package com.zalratec.tags;

import com.gardatia.tags.AidProfile;

/** Data objects handed with a command or a step's message. */
public class TlvList extends AidProfile {
    /** A list of the profile's data objects. */
    public static TlvList of(AidProfile profile) {
        TlvList list = new TlvList();
        profile.getAll().forEach(list::add);
        return list;
    }
}
