package com.s.commands;

/** The card commands of the kernel's last phase. */
public enum Command {
    GENERATE_AC
}
