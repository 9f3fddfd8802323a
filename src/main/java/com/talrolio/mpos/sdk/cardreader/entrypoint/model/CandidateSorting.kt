/*
 * Orders candidates by ascending priority number; elements that are not Candidate fail with
 * ClassCastException.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import java.util.Comparator

internal class CandidateSorting {
    class PriorityComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T) = compareValues((o1 as Candidate).priority, (o2 as Candidate).priority)
    }
}
