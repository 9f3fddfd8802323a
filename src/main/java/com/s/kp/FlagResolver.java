package com.s.kp;

/** Finds the flag drawable of a country. */
public interface FlagResolver {
    /** The drawable resource of the flag of countryCode (ISO 3166 alpha-2). */
    int getFlagResource(String countryCode);
}
