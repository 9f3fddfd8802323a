package com.unionpay.kernel.tlv;

import java.util.ArrayList;

/** A parsed PDOL; valid when it asks for the terminal transaction qualifiers, as a qUICS card must. */
public class PdolList {
    public final ArrayList<PdolEntry> entries;
    public final boolean valid;

    public PdolList(ArrayList<PdolEntry> entries, boolean valid) {
        this.entries = entries;
        this.valid = valid;
    }
}
