package com.s.settings;

/** The settings of the kernel a card-response step works for. */
public interface KernelSettings {
}
