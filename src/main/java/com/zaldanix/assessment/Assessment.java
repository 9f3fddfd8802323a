package com.zaldanix.assessment;

/**
 * One check of the kernel. Checks that pass or fail give a Boolean; checks that may end the
 * transaction give an Optional holding the outcome (empty lets processing go on).
 */
public interface Assessment {
    Object performAssessment();
}
