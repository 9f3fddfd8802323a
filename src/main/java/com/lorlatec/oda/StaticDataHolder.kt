package com.lorlatec.oda

/** The static data to be authenticated, once offline data authentication has gathered it. */
class StaticDataHolder {
    var staticData: ByteArray = ByteArray(0)
}
