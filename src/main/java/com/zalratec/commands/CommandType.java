package com.zalratec.commands;

/** The card commands of the record reading. */
public enum CommandType {
    READ_RECORD
}
