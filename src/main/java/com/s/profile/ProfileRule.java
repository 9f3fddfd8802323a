package com.s.profile;

import com.s.config.ConfigEntry;
import com.s.model.CardBrand2;
import com.s.model.CvmMethod;
import com.s.model.TransactionType2;

/** A combination of card brand, transaction type and CVM the kernel supports. */
public final class ProfileRule implements ConfigEntry {
    public final CardBrand2 cardBrand;
    public final TransactionType2 transactionType;
    public final CvmMethod cvmMethod;

    public ProfileRule(CardBrand2 cardBrand, TransactionType2 transactionType, CvmMethod cvmMethod) {
        this.cardBrand = cardBrand;
        this.transactionType = transactionType;
        this.cvmMethod = cvmMethod;
    }
}
