package com.sdk.entrypoint;

import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;

/**
 * The entry point's branch of each outcome type (by ordinal): 1 select the next combination,
 * 2 start again from final selection, 3 end the application; 0 hand the outcome to the host.
 */
final class OutcomeEnumMap {
    static final int[] $SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType =
            new int[OutcomeType.values().length];

    static {
        $SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType[OutcomeType.SELECT_NEXT.ordinal()] = 1;
        $SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType[OutcomeType.TRY_AGAIN.ordinal()] = 2;
        $SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType[OutcomeType.END_APPLICATION.ordinal()] = 3;
    }

    private OutcomeEnumMap() {
    }
}
