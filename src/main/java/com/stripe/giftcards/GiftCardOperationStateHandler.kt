package com.stripe.giftcards

import com.stripe.statemachine.StateMachine

/**
 * Handles one state of the gift-card state machine. Whatever the state, once the data holds a
 * result or a merchant cancel the operation moves to FINISHED; other updates go to
 * [onProcessDataUpdate].
 */
internal abstract class GiftCardOperationStateHandler(
    final override val handledState: GiftCardOperationState,
    protected val eventDelegate: GiftCardEventDelegate,
) : StateMachine.Handler<GiftCardOperationState, GiftCardOperationData> {

    private var stateMachine: StateMachine<GiftCardOperationState, GiftCardOperationData>? = null

    fun register(stateMachine: StateMachine<GiftCardOperationState, GiftCardOperationData>) {
        this.stateMachine = stateMachine
        stateMachine.addHandler(this)
    }

    open fun onEnter(current: GiftCardOperationData?, from: GiftCardOperationState?) = Unit

    open fun onProcessDataUpdate(new: GiftCardOperationData, old: GiftCardOperationData?) = Unit

    protected fun transitionTo(state: GiftCardOperationState) = machine().transitionTo(state)

    protected fun updateDataWithoutCallback(data: GiftCardOperationData) = machine().updateDataWithoutCallback(data)

    protected fun manualEntryModel(data: GiftCardOperationData) =
        GiftCardManualEntryModel(data.brand, data.operationType, data.enableCustomerCancellation)

    final override fun enter(data: GiftCardOperationData?, from: GiftCardOperationState?) = onEnter(data, from)

    final override fun exit(to: GiftCardOperationState) = Unit

    final override fun dataUpdated(new: GiftCardOperationData, old: GiftCardOperationData?) {
        val ended = new.result != null || new.isMerchantCancelled
        if (ended && handledState != GiftCardOperationState.EMPTY && handledState != GiftCardOperationState.FINISHED) {
            transitionTo(GiftCardOperationState.FINISHED)
        } else {
            onProcessDataUpdate(new, old)
        }
    }

    private fun machine() = checkNotNull(stateMachine) { "$handledState handler is not registered" }
}

/** No operation is running. */
internal class EmptyHandler(eventDelegate: GiftCardEventDelegate) :
    GiftCardOperationStateHandler(GiftCardOperationState.EMPTY, eventDelegate)

/** The operation has ended, with the data's result or its merchant cancel, until the machine is reset. */
internal class FinishedHandler(eventDelegate: GiftCardEventDelegate) :
    GiftCardOperationStateHandler(GiftCardOperationState.FINISHED, eventDelegate)
