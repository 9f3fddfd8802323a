package com.s.kp

import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Test

class CountryFlagResolverTest {
    private val resolver: FlagResolver = CountryFlagResolver()

    @Test
    fun findsTheFlagByTheFirstTwoLettersInAnyCase() {
        assertEquals(R.drawable.ic_sail_flag_gb, resolver.getFlagResource("gb"))
        assertEquals(R.drawable.ic_sail_flag_us, resolver.getFlagResource("USA"))
        assertEquals(R.drawable.ic_sail_flag_unknown, resolver.getFlagResource("U"))
        assertEquals(R.drawable.ic_sail_flag_unknown, resolver.getFlagResource("ZZ"))
    }
}
