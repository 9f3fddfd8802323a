package com.stripe.statemachine

/**
 * A machine over states [S] that carries data [D]. Each state has one [Handler]. A transition exits
 * the current state's handler and enters the target's with the current data; [updateData] stores new
 * data and hands it, with the old, to the current state's handler; [updateDataWithoutCallback] only
 * stores it.
 */
open class StateMachine<S : Any, D : Any> {

    /** Reacts to the machine while it is in [handledState]. */
    interface Handler<S, D> {
        val handledState: S

        fun enter(data: D?, from: S?)

        fun exit(to: S)

        fun dataUpdated(new: D, old: D?)
    }

    private val handlers = mutableMapOf<S, Handler<S, D>>()
    private var data: D? = null

    /** Null until the first transition. */
    var state: S? = null
        private set

    fun getData(): D? = data

    fun addHandler(handler: Handler<S, D>) {
        handlers[handler.handledState] = handler
    }

    /**
     * Moves to [to], also when it is the current state (the state is then left and entered again).
     * A handler may transition again from its enter; the later transition wins.
     */
    fun transitionTo(to: S, reason: String? = null) {
        val from = state
        from?.let { handlers[it]?.exit(to) }
        onStateChanging(to, from, data, reason)
        state = to
        handlers[to]?.enter(data, from)
    }

    fun updateData(new: D) {
        val old = data
        data = new
        state?.let { handlers[it] }?.dataUpdated(new, old)
    }

    fun updateDataWithoutCallback(new: D) {
        data = new
    }

    /** Called on each transition before the target state is entered. */
    open fun onStateChanging(to: S, from: S?, data: D?, reason: String?) = Unit
}
