/*
 * Lists end-to-end scenarios. Each entry pairs a flow type (payment, save or refund) with the
 * faked payment methods it simulates, whether capture is automatic, and the outcome the test must
 * observe. presentsCard is false only for entries whose list contains NO_CARD, and each of those
 * expects CardTapTimeout. The companion splits entries into one list per type by filtering, so a
 * new entry joins its list through its type alone.
 */
package com.stripe.cots.contactless.util

/**
 * Test Case configurations for TtpEndToEndTests.
 */
enum class TtpEndToEndTestCase(
    val type: TtpEndToEndTestType,
    val fakedPaymentMethodList: List<FakedPaymentMethod>,
    val autoCapture: Boolean = true,
    val expectedOutcome: TtpEndToEndTestOutcome
) {
    /**
     * autoCapture is left at its default of true here and in every entry except
     * EFTPOS_PAYMENT_INTERNATIONAL_SUCCESS.
     */
    VISA_PAYMENT_SUCCESS(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.VISA),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    MASTERCARD_PAYMENT_SUCCESS(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.MASTERCARD),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    /**
     * The MASTERCARD invalid-CDA cases expect CARD_NOT_SUPPORTED, while the INTERAC and JCB
     * invalid-CDA cases expect CARD_DECLINED. The failure type is set per entry and must match
     * what the flow reports for that method.
     */
    MASTERCARD_PAYMENT_FAILURE_INVALID_CDA(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.MASTERCARD_INVALID_CDA),
        expectedOutcome = TtpEndToEndTestOutcome.CollectionFailure(
            type = TtpEndToEndTestOutcome.CollectionFailure.Type.CARD_NOT_SUPPORTED
        )
    ),
    /**
     * One entry can carry several faked methods; these three share a single expected outcome,
     * Success.
     */
    AMEX_PAYMENT_SUCCESS(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(
            FakedPaymentMethod.AMEX_ONLINE,
            FakedPaymentMethod.AMEX_SIGNATURE,
            FakedPaymentMethod.AMEX_OFFLINE
        ),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    /**
     * A decline is expected as CollectionFailure with CARD_DECLINED, not as a thrown error or
     * timeout.
     */
    AMEX_PAYMENT_FAILURE_DECLINE(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.AMEX_DECLINE),
        expectedOutcome = TtpEndToEndTestOutcome.CollectionFailure(
            type = TtpEndToEndTestOutcome.CollectionFailure.Type.CARD_DECLINED
        )
    ),
    DISCOVER_PAYMENT_SUCCESS(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.DISCOVER),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    INTERAC_PAYMENT_SUCCESS(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.INTERAC),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    INTERAC_PAYMENT_FAILURE_INVALID_CDA(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.INTERAC_INVALID_CDA),
        expectedOutcome = TtpEndToEndTestOutcome.CollectionFailure(
            type = TtpEndToEndTestOutcome.CollectionFailure.Type.CARD_DECLINED
        )
    ),
    /**
     * All three EFTPOS variants in this list share one Success expectation; the international
     * variant has its own entry.
     */
    EFTPOS_PAYMENT_DOMESTIC_SUCCESS(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(
            FakedPaymentMethod.EFTPOS_COBRANDED_DOMESTIC_CHECKING,
            FakedPaymentMethod.EFTPOS_COBRANDED_DOMESTIC_SAVING,
            FakedPaymentMethod.EFTPOS_SINGLEBRANDED
        ),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    /**
     * This is the only entry that sets autoCapture to false; the other entries rely on the default
     * of true.
     */
    EFTPOS_PAYMENT_INTERNATIONAL_SUCCESS(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(
            FakedPaymentMethod.EFTPOS_COBRANDED_INTERNATIONAL_MASTERCARD
        ),
        // Test deferred payment.
        autoCapture = false,
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    /**
     * Success(isUnionPayDebit = true) is used only by the UNION_PAY_DEBIT entries; the credit and
     * quasi-credit entries use the default Success().
     */
    UNION_PAY_DEBIT_PAYMENT_SUCCESS(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.UNION_PAY_DEBIT),
        expectedOutcome = TtpEndToEndTestOutcome.Success(isUnionPayDebit = true)
    ),
    UNION_PAY_CREDIT_PAYMENT_SUCCESS(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.UNION_PAY_CREDIT),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    UNION_PAY_QUASI_CREDIT_PAYMENT_SUCCESS(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.UNION_PAY_QUASI_CREDIT),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    JCB_PAYMENT_SUCCESS(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.JCB),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    JCB_PAYMENT_FAILURE_INVALID_CDA(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.JCB_INVALID_CDA),
        expectedOutcome = TtpEndToEndTestOutcome.CollectionFailure(
            type = TtpEndToEndTestOutcome.CollectionFailure.Type.CARD_DECLINED
        )
    ),
    /**
     * NO_CARD makes presentsCard false, so no tap is simulated and CardTapTimeout is expected.
     */
    NO_CARD_PAYMENT_FAILURE(
        type = TtpEndToEndTestType.PAYMENT,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.NO_CARD),
        expectedOutcome = TtpEndToEndTestOutcome.CardTapTimeout
    ),

    /**
     * The SAVE group reuses the payment group's faked methods, but a few outcomes and lists
     * differ, so entries cannot be derived mechanically from the payment ones.
     */
    VISA_SAVE_SUCCESS(
        type = TtpEndToEndTestType.SAVE,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.VISA),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    MASTERCARD_SAVE_SUCCESS(
        type = TtpEndToEndTestType.SAVE,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.MASTERCARD),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    MASTERCARD_SAVE_FAILURE_INVALID_CDA(
        type = TtpEndToEndTestType.SAVE,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.MASTERCARD_INVALID_CDA),
        expectedOutcome = TtpEndToEndTestOutcome.CollectionFailure(
            type = TtpEndToEndTestOutcome.CollectionFailure.Type.CARD_NOT_SUPPORTED
        )
    ),
    /**
     * Unlike AMEX_PAYMENT_SUCCESS, only AMEX_ONLINE is listed here.
     */
    AMEX_SAVE_SUCCESS(
        type = TtpEndToEndTestType.SAVE,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.AMEX_ONLINE),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    AMEX_SAVE_FAILURE_DECLINE(
        type = TtpEndToEndTestType.SAVE,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.AMEX_DECLINE),
        expectedOutcome = TtpEndToEndTestOutcome.CollectionFailure(
            type = TtpEndToEndTestOutcome.CollectionFailure.Type.CARD_DECLINED
        )
    ),
    DISCOVER_SAVE_SUCCESS(
        type = TtpEndToEndTestType.SAVE,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.DISCOVER),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    /**
     * The same INTERAC method that succeeds for payment and refund is expected to fail with
     * CARD_NOT_SUPPORTED when saving.
     */
    INTERAC_SAVE_FAILURE(
        type = TtpEndToEndTestType.SAVE,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.INTERAC),
        expectedOutcome = TtpEndToEndTestOutcome.CollectionFailure(
            type = TtpEndToEndTestOutcome.CollectionFailure.Type.CARD_NOT_SUPPORTED
        )
    ),
    /**
     * Saving uses only the international EFTPOS variant, with automatic capture left at its
     * default.
     */
    EFTPOS_SAVE_SUCCESS(
        type = TtpEndToEndTestType.SAVE,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.EFTPOS_COBRANDED_INTERNATIONAL_MASTERCARD),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    UNION_PAY_DEBIT_SAVE_SUCCESS(
        type = TtpEndToEndTestType.SAVE,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.UNION_PAY_DEBIT),
        expectedOutcome = TtpEndToEndTestOutcome.Success(isUnionPayDebit = true)
    ),
    UNION_PAY_CREDIT_SAVE_SUCCESS(
        type = TtpEndToEndTestType.SAVE,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.UNION_PAY_CREDIT),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    UNION_PAY_QUASI_CREDIT_SAVE_SUCCESS(
        type = TtpEndToEndTestType.SAVE,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.UNION_PAY_QUASI_CREDIT),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    JCB_SAVE_SUCCESS(
        type = TtpEndToEndTestType.SAVE,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.JCB),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    JCB_SAVE_FAILURE_INVALID_CDA(
        type = TtpEndToEndTestType.SAVE,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.JCB_INVALID_CDA),
        expectedOutcome = TtpEndToEndTestOutcome.CollectionFailure(
            type = TtpEndToEndTestOutcome.CollectionFailure.Type.CARD_DECLINED
        )
    ),
    /**
     * This is the save counterpart of the no-card timeout case, with presentsCard false.
     */
    NO_CARD_SAVE_FAILURE(
        type = TtpEndToEndTestType.SAVE,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.NO_CARD),
        expectedOutcome = TtpEndToEndTestOutcome.CardTapTimeout
    ),

    /**
     * In the REFUND group, INTERAC_REFUND_SUCCESS is the only entry expecting Success; VISA is
     * expected to be rejected with CARD_NOT_SUPPORTED.
     */
    VISA_REFUND_FAILURE(
        type = TtpEndToEndTestType.REFUND,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.VISA),
        expectedOutcome = TtpEndToEndTestOutcome.CollectionFailure(
            type = TtpEndToEndTestOutcome.CollectionFailure.Type.CARD_NOT_SUPPORTED
        )
    ),
    INTERAC_REFUND_SUCCESS(
        type = TtpEndToEndTestType.REFUND,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.INTERAC),
        expectedOutcome = TtpEndToEndTestOutcome.Success()
    ),
    INTERAC_REFUND_FAILURE_INVALID_CDA(
        type = TtpEndToEndTestType.REFUND,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.INTERAC_INVALID_CDA),
        expectedOutcome = TtpEndToEndTestOutcome.CollectionFailure(
            type = TtpEndToEndTestOutcome.CollectionFailure.Type.CARD_DECLINED
        )
    ),
    /**
     * The semicolon after this last entry ends the constant list; entries must stay above it.
     */
    NO_CARD_REFUND_FAILURE(
        type = TtpEndToEndTestType.REFUND,
        fakedPaymentMethodList = listOf(FakedPaymentMethod.NO_CARD),
        expectedOutcome = TtpEndToEndTestOutcome.CardTapTimeout
    );

    /**
     * Returns true if the test case will simulate a tap.
     */
    val presentsCard = !fakedPaymentMethodList.contains(FakedPaymentMethod.NO_CARD)

    /**
     * Each list is built once, when the companion initialises, and keeps declaration order. Each
     * entry has PAYMENT, SAVE or REFUND as its type, so each lands in exactly one list.
     */
    companion object {
        // Holds every PAYMENT entry, from VISA_PAYMENT_SUCCESS to NO_CARD_PAYMENT_FAILURE.
        val paymentTestCaseList = entries.filter { it.type == TtpEndToEndTestType.PAYMENT }
        val saveTestCaseList = entries.filter { it.type == TtpEndToEndTestType.SAVE }
        // Holds the four REFUND entries.
        val refundTestCaseList = entries.filter { it.type == TtpEndToEndTestType.REFUND }
    }
}
