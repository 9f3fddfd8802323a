package com.zalratec.assessment;

/** A kernel check under the name the usage-control and CVM checks use. */
public interface Assessment extends com.zaldanix.assessment.Assessment {
}
