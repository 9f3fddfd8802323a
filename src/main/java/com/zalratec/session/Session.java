package com.zalratec.session;

/** A kernel session as the message handlers see it. */
public final class Session {
    private final TerminalSession terminalSession;

    public Session(TerminalSession terminalSession) {
        this.terminalSession = terminalSession;
    }

    public TerminalSession getTerminalSession() {
        return terminalSession;
    }
}
