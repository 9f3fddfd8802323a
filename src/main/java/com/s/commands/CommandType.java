package com.s.commands;

/** The card commands the relay resistance handlers send. */
public enum CommandType {
    RELAY_RESISTANCE
}
