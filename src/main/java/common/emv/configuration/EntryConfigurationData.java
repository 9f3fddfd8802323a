package common.emv.configuration;

/** The entry-point settings of one transaction type. */
public class EntryConfigurationData {
    private final byte[] terminalTransactionQualifier;
    private final Boolean extendedSelectionSupport;
    private final String listOfSupportedAidsForNonPPSE;

    /** Any of them may be null where the configuration does not set it. */
    public EntryConfigurationData(byte[] terminalTransactionQualifier, Boolean extendedSelectionSupport,
            String listOfSupportedAidsForNonPPSE) {
        this.terminalTransactionQualifier = terminalTransactionQualifier;
        this.extendedSelectionSupport = extendedSelectionSupport;
        this.listOfSupportedAidsForNonPPSE = listOfSupportedAidsForNonPPSE;
    }

    public byte[] getTerminalTransactionQualifier() {
        return terminalTransactionQualifier;
    }

    public Boolean isExtendedSelectionSupport() {
        return extendedSelectionSupport;
    }

    /** The AIDs to try when the card has no PPSE. */
    public String getListOfSupportedAidsForNonPPSE() {
        return listOfSupportedAidsForNonPPSE;
    }
}
