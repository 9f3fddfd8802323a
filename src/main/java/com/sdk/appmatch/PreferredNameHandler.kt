package com.sdk.appmatch

import com.sdk.chain.Chain
import com.sdk.chain.Handler
import com.sdk.selectioninfo.ApplicationSelectionInfo

internal class PreferredNameHandler : Handler<ApplicationSelectionInfo> {
    override fun handle(chain: Chain, info: ApplicationSelectionInfo) {
        val preferredName = info.preferredName()
        val expectedAid = info.application.applicationIdentifier
        val isExactMatch = preferredName == expectedAid
        // An empty expected AID makes every preferred name a partial match.
        val isPartialMatch = preferredName.startsWith(expectedAid)
        // Accept an exact match, or a partial AID match when the application allows partial selection
        if (isExactMatch || isPartialMatch and info.isPartialSelectionAllowed()) {
            chain.accept(info)
        } else {
            chain.reject()
        }
    }
}
