package com.s.assessment;

/** A kernel check under the name the restriction checks use. */
public interface Assessment extends com.zaldanix.assessment.Assessment {
}
