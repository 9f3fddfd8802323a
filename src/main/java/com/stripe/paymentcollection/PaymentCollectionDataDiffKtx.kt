/*
 * Compares two PaymentCollectionData values one property at a time and returns a pair of strings,
 * one for each side, that lists only the fields that differ. The property list comes from
 * reflection over the class. Each differing field is written as name=value, with sensitive
 * non-null values masked, and each side's entries are wrapped as ClassName(a, b).
 */
package com.stripe.paymentcollection

import kotlin.reflect.KProperty1

@Suppress("LongMethod")
public fun PaymentCollectionData.findDiff(
    other: PaymentCollectionData?,
): Pair<String?, String?> {
    // With nothing to compare against, the receiver's full toString is returned and the other side
    // is null.
    if (other == null) {
        return toString() to null
    }

    val currentDifferences = mutableListOf<String>()
    val otherDifferences = mutableListOf<String>()

    val properties = PaymentCollectionData::class.getProperties()
    // When no property list is available, both full toString values are returned instead of a
    // diff.
    if (properties == null) {
        return toString() to other.toString()
    } else {
        properties.forEach {
            val value1 = it.get(this)
            val value2 = it.get(other)
            if (value1 != value2) {
                currentDifferences.add(it.formatDifference(value1))
                otherDifferences.add(it.formatDifference(value2))
            }
        }
    }

    return formatDifferenceList(currentDifferences) to formatDifferenceList(otherDifferences)
}

private fun KProperty1<PaymentCollectionData, *>.formatDifference(
    value: Any?
): String {
    // A null value is printed as null even for a redacted name, so the output still shows whether
    // a masked field was set.
    val valueString = if (value != null && redactedKeySet.contains(name)) {
        "***"
    } else {
        value.toString()
    }
    return "$name=$valueString"
}

private fun formatDifferenceList(list: MutableList<String>): String? {
    // An empty list maps to null rather than to an empty wrapper, so two equal objects give a pair
    // of nulls.
    return list.takeIf { it.isNotEmpty() }?.let { typedList ->
        "${PaymentCollectionData::class.simpleName}(${typedList.joinToString(", ")})"
    }
}

/**
 * Property names whose non-null values are masked in the diff output.
 */
internal val redactedKeySet: Set<String> = setOf(
    "onlineAuthorizationData",
    "onlineAuthorizationResponse",
    "finalTlvResponse",
    "oobOnlinePinBlock",
    "surchargeNotice",
    "fleetPromptingStatus",
    "fleetLineItems",
    "restrictedFleetLineItems",
)
