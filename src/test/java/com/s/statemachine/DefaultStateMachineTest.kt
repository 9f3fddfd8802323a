package com.s.statemachine

import com.s.endpoint.Endpoint
import com.s.endpoint.EndpointContext
import com.s.handlers.MessageHandler
import com.s.ids.IdGenerator
import com.s.ids.Identifier
import com.s.ids.Namespaces
import com.s.ids.StateId
import com.s.messaging.Message
import com.s.messaging.MessageBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultStateMachineTest {
    private val terminal = Endpoint(EndpointContext.current(), "terminal")
    private val machine = DefaultStateMachine(terminal, Identifier(Namespaces.current(), "kernel"))
    private val idle = State(StateId(IdGenerator.next(), "IDLE_STATE"))
    private val selecting = State(StateId(IdGenerator.next(), "SELECTING"))
    private val done = State(StateId(IdGenerator.next(), "DONE"))
    private val events = mutableListOf<String>()

    private fun recorder(what: String) = object : MessageHandler {
        override fun handle(message: Message?, endpoint: Endpoint, stateMachine: StateMachine) {
            assertSame(terminal, endpoint)
            events += what + "@" + stateMachine.currentState.stateId.name
        }
    }

    private fun message(id: String) = MessageBuilder().apply {
        messageId = Identifier(Namespaces.current(), id)
        sender = Identifier(Namespaces.current(), "card")
        receiver = Identifier(Namespaces.current(), "kernel")
    }.build()

    init {
        selecting.entryListener = recorder("enter")
        selecting.exitListener = recorder("leave")
        selecting.addTransition(Identifier(Namespaces.current(), "SELECT_RESPONSE"), recorder("select"))
        machine.setInitialState(idle).addState(selecting).addState(done)
            .allowInteraction(idle.stateId, selecting.stateId)
            .allowBothWays(selecting.stateId, done.stateId)
    }

    @Test
    fun allowedTransitionsRunEntryAndExitListenersAndRouteMessages() {
        machine.transitionTo(selecting.stateId)
        machine.onMessage(message("SELECT_RESPONSE"))
        machine.transitionTo(done.stateId)
        machine.transitionTo(selecting.stateId)
        assertEquals(listOf("enter@SELECTING", "select@SELECTING", "leave@SELECTING", "enter@SELECTING"), events)
        assertSame(selecting, machine.currentState)
    }

    @Test
    fun unknownTransitionIsASecurityIncident() {
        machine.transitionTo(selecting.stateId)
        try {
            machine.transitionTo(idle.stateId)
            fail("selecting -> idle was never allowed")
        } catch (e: SecurityException) {
            assertEquals("Security Incident : State transition is not allowed", e.message)
        }
        assertSame(selecting, machine.currentState)
        try {
            machine.resetToInitialState()
            fail("the way back to the initial state was never allowed")
        } catch (e: SecurityException) {
            assertSame(selecting, machine.currentState)
        }
    }

    @Test
    fun unexpectedMessageIsRefused() {
        // Without a monitor the refused message goes nowhere: no handler of the state runs.
        machine.onMessage(message("SELECT_RESPONSE"))
        machine.transitionTo(selecting.stateId)
        machine.onMessage(message("GPO_RESPONSE"))
        assertEquals(listOf("enter@SELECTING"), events)
    }
}
