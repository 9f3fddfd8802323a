package com.s.store;

import com.s.ep.Payload;

/**
 * What a card session keeps besides its data objects: the card's language preference (for the
 * messages shown), and the hold time of field-off detection.
 */
public final class SessionContext {
    /** The card's language preference (5F2D). */
    public static final class Languages {
        private Payload value = Payload.allocate(0);

        public void update(Payload languages) {
            value = Payload.copyOf(languages);
        }

        public Payload get() {
            return value;
        }
    }

    /** The hold time of field-off detection, in units of 100 ms (0: none). */
    public static final class HoldTime {
        private int value;

        public void assign(byte holdTime) {
            value = holdTime & 0xFF;
        }

        public int get() {
            return value;
        }
    }

    public final Languages primary = new Languages();
    public final HoldTime secondary = new HoldTime();

    public void reset() {
        primary.update(Payload.allocate(0));
        secondary.assign((byte) 0);
    }
}
