package com.unionpay.kernel.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a public field of a TlvBase model that TlvUtils.decodeTlv fills from the TLV with this tag. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TlvTag {
    /** The tag, one or two bytes, e.g. 0x9F38. */
    short tag();

    /** Whether decoding refuses data that lacks this tag. */
    boolean mandatory() default false;
}
