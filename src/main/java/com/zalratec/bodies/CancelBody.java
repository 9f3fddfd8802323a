package com.zalratec.bodies;

/** The body of a data exchange that was cancelled. */
public final class CancelBody {
}
