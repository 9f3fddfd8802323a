package com.zaldanix.command;

/** The card commands of the entry point. */
public enum CommandType {
    SELECT_AID
}
