package com.protect.state;

/** Working state of JCBKernelCallback's block decoder: the index of the current two-char block. */
public class BlockState {
    public int index;
}
