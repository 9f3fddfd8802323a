package com.sdk.terminal

import com.galvevik.data.OutcomeSource
import com.sdk.kernel.KernelState
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * The terminal the transaction runs on: its data object, its status and its kernel's state.
 */
interface TerminalState {
    fun getTlv(): Tlv
    fun getStatus(): Int
    fun getKernelState(): KernelState
    fun setKernelState(state: KernelState)
    fun isReady(): Boolean

    /** Takes an outcome's data for the terminal's records; false if it has none to take. */
    fun process(source: OutcomeSource): Boolean
    fun setCallback(callback: TerminalCallback)
    fun clear()
}
