package com.s.session;

/** A kernel as its offline data authentication sees it: where its data objects are. */
public interface Session {
    Object getTagRepository();
}
