package com.s.request;

import com.s.flow.RequestProvider;
import com.s.ee.TransactionSession;
import com.s.model.Amount;
import com.s.util.DateFormats;

import java.util.Random;

/**
 * Creates {@link TransactionRequest} entities by assembling core data from the
 * transaction session. A missing cashback amount is replaced by a zero amount.
 */
public final class RequestFactory implements RequestProvider {
    public static int callCount;
    public static int cachedRandom;

    /** Builds a {@link TransactionRequest} from the given transaction session. */
    @Override
    public final Object create(TransactionSession session) {
        Amount cashbackAmount;
        return new TransactionRequest(
                session.getState().getTransactionId(),
                session.getTransactionData().getAmountAuthorized(),
                (cashbackAmount = session.getTransactionData().getCashbackAmount()) == null
                        ? new Amount(0.0)
                        : cashbackAmount,
                session.getConfig().getTerminalConfiguration().getCountryCode(),
                session.getTransactionData().getCurrency(),
                DateFormats.format(session.getTransactionData().getTransactionDate()),
                session.getTransactionData().getType(),
                session.getState().getCardData(),
                session.getState().getKernelInfo().getVersion()
        );
    }

    /** Returns a cached random value that is refreshed once every 5090561 calls. */
    public static int nextRandom() {
        int i = callCount % 5090561;
        callCount++;
        if (i != 0) {
            return cachedRandom;
        }
        return cachedRandom = new Random().nextInt();
    }
}
