package com.stripe.transaction;

import com.stripe.currency.Amount;
import com.stripe.stripeterminal.external.models.PaymentMethodType;

/**
 * The state of the payment that the reader is working on: which PaymentIntent it collected for,
 * what it collected, and the context that cancels its operations. A new transaction starts with
 * each collection.
 */
public class TransactionRepository {
    private volatile CancelableOperationContext cancelableOperationContext = new CancelableOperationContext();
    private volatile String paymentIntentId;
    private volatile PaymentMethodType nonCardPaymentMethodType;
    private volatile Amount amountSurcharge;
    private volatile String stripeAccountId;

    /** Forgets the previous transaction and starts one for {@code paymentIntentId}. */
    public synchronized void beginTransaction(String paymentIntentId, String stripeAccountId) {
        this.cancelableOperationContext = new CancelableOperationContext();
        this.paymentIntentId = paymentIntentId;
        this.stripeAccountId = stripeAccountId;
        this.nonCardPaymentMethodType = null;
        this.amountSurcharge = null;
    }

    public CancelableOperationContext getCancelableOperationContext() {
        return cancelableOperationContext;
    }

    public String getPaymentIntentId() {
        return paymentIntentId;
    }

    public PaymentMethodType getNonCardPaymentMethodType() {
        return nonCardPaymentMethodType;
    }

    public void setNonCardPaymentMethodType(PaymentMethodType nonCardPaymentMethodType) {
        this.nonCardPaymentMethodType = nonCardPaymentMethodType;
    }

    public Amount getAmountSurcharge() {
        return amountSurcharge;
    }

    public void setAmountSurcharge(Amount amountSurcharge) {
        this.amountSurcharge = amountSurcharge;
    }

    public String getStripeAccountId() {
        return stripeAccountId;
    }
}
