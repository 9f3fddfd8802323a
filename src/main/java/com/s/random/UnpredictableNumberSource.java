package com.s.random;

import com.s.errors.CommandException;

import java.security.SecureRandom;

/** Makes the terminal's Unpredictable Number (9F37), 4 random bytes. */
public class UnpredictableNumberSource {
    private final SecureRandom random;

    public UnpredictableNumberSource() {
        this(new SecureRandom());
    }

    public UnpredictableNumberSource(SecureRandom random) {
        this.random = random;
    }

    public byte[] nextNumber() throws CommandException {
        try {
            byte[] number = new byte[4];
            random.nextBytes(number);
            return number;
        } catch (RuntimeException e) {
            throw new CommandException("No unpredictable number", e);
        }
    }

    public byte[] generate() throws CommandException {
        return nextNumber();
    }
}
