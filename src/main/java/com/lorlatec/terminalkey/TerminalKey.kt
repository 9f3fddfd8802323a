package com.lorlatec.terminalkey

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey

/**
 * The CA public key the card's data asks for (RID and index) and the one the terminal holds.
 */
class TerminalKey(val rid: String, val index: String, val key: TerminalCAPublicKey?)
