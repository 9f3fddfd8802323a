package common.emv.kernel;

/** Transaction data of the EMV kernels. */
public final class TransactionData {
    private TransactionData() {
    }

    /** The EMV transaction types (tag 9C). */
    public enum TransactionType {
        PURCHASE,
        CASH,
        CASHBACK,
        REFUND
    }
}
