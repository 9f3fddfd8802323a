package com.lorlatec.cvmconfig

/**
 * The kernel's CVM settings: whether a transaction without CVM is allowed (by amount) and
 * supported (by the terminal).
 */
class CvmConfig(@JvmField val noCvmAllowed: Boolean, @JvmField val noCvmSupported: Boolean)
