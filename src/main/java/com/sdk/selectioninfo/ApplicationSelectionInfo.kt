package com.sdk.selectioninfo

/** What application selection works on (one class under this package's name). */
typealias ApplicationSelectionInfo = com.lorlatec.application.ApplicationSelectionInfo
