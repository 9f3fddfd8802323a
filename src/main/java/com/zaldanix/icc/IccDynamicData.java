package com.zaldanix.icc;

/** The ICC Dynamic Data recovered from the signed dynamic data. */
public interface IccDynamicData {
    /** The AC type of the Cryptogram Information Data it holds (bits 8-7). */
    byte acType();
}
