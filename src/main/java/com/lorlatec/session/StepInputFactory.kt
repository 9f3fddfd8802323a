package com.lorlatec.session

import com.s.ee.SessionDataFactory

/**
 * Makes the input a step works on from its session (the session's data).
 */
interface StepInputFactory : SessionDataFactory<Any>
