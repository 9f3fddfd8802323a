package com.s.model;

/** The card brands the kernel is configured for; CUSTOM takes the configuration as given. */
public enum CardBrand2 {
    MASTERCARD,
    MAESTRO,
    US_MAESTRO,
    CUSTOM
}
