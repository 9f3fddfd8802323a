/*
 * Comparator for DirectoryEntry items that orders them in ascending order by the first byte of
 * their application's priority indicator.
 */
package com.lorlatec.sorting;

import com.s.s.DirectoryEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FirstByteComparator<T> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        byte[] a  = ((DirectoryEntry)first).getCardApplication().getPriorityIndicator().getContent();
        // Missing priority content counts as 0x0F. Bytes compare as signed values, so 0x81 (−127)
        // sorts before 0x01.
        Comparable firstPriority = a != null ? a[0] : (byte)0xF;
        a  = ((DirectoryEntry)second).getCardApplication().getPriorityIndicator().getContent();
        Comparable secondPriority = a != null ? a[0] : (byte)0xF;

        return  ComparisonsKt.compareValues(firstPriority, secondPriority);
    }
}
