/*
 * Chain handler that builds one OfferedApplication from the selection info's label, configured
 * identifier, language preference, priority indicator, FCI and configuration flags. It appends
 * that application to the candidate list and then ends the chain.
 */
package com.lorlatec.aid;

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.OfferedApplication;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.lorlatec.application.ApplicationSelectionInfo;
import com.lorlatec.chain.Chain;
import com.lorlatec.chain.ChainHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ApplicationInfoCollector implements ChainHandler {
    @Override
    public void handle(Chain chain, Object input) {
        ApplicationSelectionInfo arg = (ApplicationSelectionInfo)input;
        String label = arg.label();
        String applicationIdentifier = arg.configuration.getApplicationIdentifier();
        String languagePreference = arg.languagePreference();
        Tlv applicationPriorityIndicator = arg.cardData.entry.getPriorityIndicator();

        byte[] fciContent = arg.cardData.fci.getContent();
        // isFci is true only when the FCI content is non-null and non-empty and FCI is enabled;
        // null content counts as empty.
        boolean isFci = (fciContent != null ? fciContent.length == 0 : true) == false && arg.fciEnabled() ;

        Tlv fci = arg.cardData.fci;
        boolean deferredAuthorizationSupported = arg.configuration.getDeferredAuthorizationSupported();
        boolean dataStorageSupported = arg.configuration.getDataStorageSupported();
        boolean extendedLoggingSupported = arg.configuration.getExtendedLoggingSupported();
        boolean tearingRecoverySupported = arg.configuration.getTearingRecoverySupported();
        List dataContainerReadList = arg.configuration.getDataContainerReadList();

        // A null data container read list is passed on as an empty list.
        List records = dataContainerReadList != null? dataContainerReadList : CollectionsKt.emptyList();
        // The arguments are positional and must stay in the order of the OfferedApplication constructor.
        OfferedApplication TEMP = new OfferedApplication(
                label,
                applicationIdentifier,
                languagePreference,
                applicationPriorityIndicator,
                isFci,
                fci,
                deferredAuthorizationSupported,
                dataStorageSupported,
                extendedLoggingSupported,
                tearingRecoverySupported,
                records
        );
        (new Object[1])[0] = TEMP;

        (arg.candidates).add(TEMP);

        // finish() runs right after the candidate is added, with no other branch, so this handler
        // never passes control to a next handler.
        chain.finish();
    }
}
