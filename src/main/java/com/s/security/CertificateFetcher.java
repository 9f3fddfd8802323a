package com.s.security;

/** Gives the reader's certificate. */
public interface CertificateFetcher {
    byte[] fetchCertificate();
}
