package com.s.apdu;

/** The card commands of the kernel's first steps. */
public enum Command {
    GET_PROCESSING_OPTIONS
}
