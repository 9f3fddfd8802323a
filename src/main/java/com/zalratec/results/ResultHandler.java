package com.zalratec.results;

/** Where the result of a kernel step goes. */
public interface ResultHandler {
}
