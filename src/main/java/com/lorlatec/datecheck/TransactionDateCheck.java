/*
 * Sets the SIXTH outcome status bit when the application effective date is later than the
 * transaction date, then proceeds. If no effective-date record exists, it completes the session
 * instead. memorySample is a separate static sampler that does not depend on handle.
 */
package com.lorlatec.datecheck;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.lorlatec.bits.ByteInfo;
import com.lorlatec.chain.Chain;
import com.s.ee.ActionStep;
import com.s.ee.TransactionSession;
import com.lorlatec.record.DateRecord;

import java.util.Date;

public final class TransactionDateCheck implements ActionStep {
    public static int cachedValue;
    public static int counter;

    @Override
    public final void execute(Chain chain, Object session) {
        // A session that is not a TransactionSession throws ClassCastException at this cast.
        ActionStep.DefaultImpls.execute(this, chain, (TransactionSession) session);
    }

    @Override
    public final void handle(TransactionSession session) {
        ProcessingData data = session.getProcessingData();
        DateRecord atc = (DateRecord) data.applicationEffectiveDate.getValue(data, ProcessingData.delegatedProperties[17]);
        // With no record, the session ends and the SIXTH bit is left untouched.
        if (atc == null) {
            session.complete();
            return;
        }

        Date txnDate = session.getTransactionData().getTransactionDate();
        Date recordDate = atc.getDate();

        // The comparison is strict, so equal dates or a null record date give false; a null
        // transaction date with a non-null record date throws NullPointerException inside
        // Date.after.
        boolean result = recordDate != null && recordDate.after(txnDate);
        session.getProcessingData().outcomeData().getStatusBits().setBit(ByteInfo.Bit.SIXTH, result);
        session.proceed();
    }

    // Returns a cached memory reading that is refreshed once every 6154524 calls.
    public static int memorySample() {
        // The remainder uses the counter before the increment, so the very first call (counter 0)
        // refreshes, and the next 6154523 calls return the cached value.
        int remainder = counter % 6154524;
        counter++;
        if (remainder != 0) {
            return cachedValue;
        }
        // totalMemory returns a long; the int cast keeps only its low 32 bits.
        return cachedValue = (int) Runtime.getRuntime().totalMemory();
    }
}
