package com.s.engine;

/** A part of the reader a state handler works with. */
public interface ReaderComponent {
}
