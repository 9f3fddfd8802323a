package com.s.errors;

/** A message or transition the kernel does not expect: it is refused as a security incident. */
public class SecurityIncidentException extends SecurityException {
    public SecurityIncidentException(String message) {
        super(message);
    }
}
