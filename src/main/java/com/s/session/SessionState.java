package com.s.session;

/** The state a session's handlers work on. */
public interface SessionState {
}
