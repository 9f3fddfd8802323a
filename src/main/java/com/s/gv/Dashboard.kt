package com.s.gv

/** The scope of the dashboard names. */
object Dashboard {
    @JvmStatic
    fun getDefault(): Dashboard = this
}
