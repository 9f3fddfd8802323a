package com.gardatia.tags;

import java.util.List;

/**
 * An entry of the tag dictionary: the tag, its name and format, the templates it may appear in,
 * who supplies it and the scopes it belongs to.
 */
public final class EmvTag {
    public enum Source {
        TERMINAL,
        CARD
    }

    public enum Scope {
        GENERAL,
        TRANSACTION_PARAMS,
        DATA_EXCHANGE,
        CARD_RESPONSE
    }

    /** The scopes under the name the data-exchange code reads them by. */
    public static final class Usage {
        public static final Scope DATA_EXCHANGE = Scope.DATA_EXCHANGE;

        private Usage() {
        }
    }

    private final int tag;
    private final String name;
    private final String format;
    private final List<Integer> templates;
    private final Source source;
    private final List<Scope> usages;

    public EmvTag(int tag, String name, String format, List<Integer> templates, Source source, List<Scope> usages) {
        this.tag = tag;
        this.name = name;
        this.format = format;
        this.templates = templates;
        this.source = source;
        this.usages = usages;
    }

    public int getTag() {
        return tag;
    }

    public Source getSource() {
        return source;
    }

    public List<Scope> getUsages() {
        return usages;
    }

    @Override
    public String toString() {
        return Integer.toHexString(tag).toUpperCase() + " " + name;
    }
}
