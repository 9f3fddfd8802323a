package com.s.codec;

/** Tells whether a value is well formed. */
@FunctionalInterface
public interface Validator<T> {
    boolean validate(T value);
}
