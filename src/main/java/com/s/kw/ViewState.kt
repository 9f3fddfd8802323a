package com.s.kw

/** A view state that a colour of a [ThemeColors] list or drawable applies to, as an Android state set (also named ColorState). */
sealed class ViewState(val stateSet: IntArray) {
    /** Callers name a state's default variant; it is the state itself. */
    val Default: ViewState
        get() = this

    object Enabled : ViewState(intArrayOf(android.R.attr.state_enabled))
    object Disabled : ViewState(intArrayOf(-android.R.attr.state_enabled))
    object Checked : ViewState(intArrayOf(android.R.attr.state_checked))
    object Unchecked : ViewState(intArrayOf(-android.R.attr.state_checked))
    object Pressed : ViewState(intArrayOf(android.R.attr.state_pressed))
    object Normal : ViewState(intArrayOf(-android.R.attr.state_pressed))
    private object AnyState : ViewState(IntArray(0))

    companion object {
        /** Every state: the colour of a single-colour list. */
        val Default: ViewState = AnyState
    }
}
