package com.galvevik.tlv

/** Data objects gathered in order (the builder under this package's name). */
typealias TlvList = com.sdk.tlv.TlvListBuilder
