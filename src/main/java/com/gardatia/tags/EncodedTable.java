package com.gardatia.tags;

import com.s.ep.Payload;
import com.s.outcome.MessageIdentifier;
import com.s.tags.NodeInfo;

/**
 * Phone Message Table (DF8131): entries of 8 bytes, a 3-byte mask and a 3-byte value for the POS
 * Cardholder Interaction Information, then the message identifier and the status to show.
 */
public class EncodedTable extends TreeNode {
    private static final int ENTRY = 8;

    public EncodedTable(NodeInfo info, Payload value) {
        super(info, value);
    }

    /** The message of the first entry whose masked value matches the interaction information, or null. */
    public MessageIdentifier lookup(byte[] interaction) {
        byte[] table = getPayload().bytes();
        for (int entry = 0; entry + ENTRY <= table.length; entry += ENTRY) {
            boolean matches = true;
            for (int i = 0; i < 3; i++) {
                byte actual = i < interaction.length ? interaction[i] : 0;
                matches &= (actual & table[entry + i]) == table[entry + 3 + i];
            }
            if (matches) {
                return MessageIdentifier.of(table[entry + 6]);
            }
        }
        return null;
    }
}
