package common.emv.configuration;

import common.emv.kernel.TransactionData;

import java.util.Map;

/** The terminal's application configuration: the entry-point settings of each transaction type. */
public class ApplicationConfiguration {
    private final Map<TransactionData.TransactionType, EntryConfigurationData> entryConfigurations;

    public ApplicationConfiguration(Map<TransactionData.TransactionType, EntryConfigurationData> entryConfigurations) {
        this.entryConfigurations = entryConfigurations;
    }

    /** The settings of this transaction type, or null when it has none. */
    public EntryConfigurationData getEntryConfigurationData(TransactionData.TransactionType transactionType) {
        return entryConfigurations.get(transactionType);
    }
}
