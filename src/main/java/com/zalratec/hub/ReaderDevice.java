package com.zalratec.hub;

/** The reader a data exchange runs on. */
public interface ReaderDevice {
}
