package com.stripe.transaction.fleet

/**
 * Checks order items against DF32 fleet restriction data.
 *
 * DF32 byte layout:
 * - Byte 0: General
 * - Byte 1: Fuel Category
 * - Byte 7: Gasoline Grade
 */
object FleetPurchaseRestrictionChecker {

    private const val DF32_LENGTH_BYTES = 8

    // DF32 byte indices
    private const val GENERAL_BYTE_INDEX = 0
    private const val FUEL_CATEGORY_BYTE_INDEX = 1
    private const val GASOLINE_GRADE_BYTE_INDEX = 7

    // Masks
    /** Use Indicator bit in the general byte: products mapped to it are never restricted */
    private const val USE_INDICATOR_BIT = 0x08

    /** Bit 0x40 in general byte: fuel products are allowed when set */
    private const val FUEL_ALLOWED_MASK = 0x40

    /** Bit 0x20 in general byte: gasoline grade byte is checked when set */
    private const val GASOLINE_GRADES_MASK = 0x20

    /**
     * Checks which line items are purchase-blocked by DF32 fleet restrictions.
     *
     * @param df32Hex The full DF32 payload as a hex string.
     * @param lineItems The order items to check.
     * @param repository Maps product types to DF32 bit positions.
     * @return The line items that are restricted by DF32.
     */
    fun findRestrictedItems(
        df32Hex: String?,
        lineItems: List<FleetLineItem>,
        repository: FleetProductMappingRepository
    ): List<FleetLineItem> {
        // Missing, non-hex or wrongly sized DF32 data restricts nothing. Exactly 8 bytes (16 hex
        // characters) are required.
        if (df32Hex.isNullOrEmpty() || lineItems.isEmpty()) return emptyList()
        val data = df32Hex.hexToByteArrayOrNull() ?: return emptyList()
        if (data.size != DF32_LENGTH_BYTES) return emptyList()

        return lineItems.filter { isRestricted(it.productType, data, repository) }
    }

    /**
     * Checks if a single product is restricted by the DF32 data.
     *
     * Logic:
     * 1. Look up product type in the repository → find byte/bit position
     * 2. If product is fuel-related → check general byte for FUEL_ALLOWED
     * 3. Check DF32[byte][bit] for restriction
     * 4. If not restricted and the GASOLINE_GRADES bit is set → check gasoline grade byte (7)
     */
    private fun isRestricted(
        productType: String?,
        df32Bytes: ByteArray,
        repository: FleetProductMappingRepository
    ): Boolean {
        if (productType.isNullOrEmpty()) return false
        val pos = repository.lookup(productType) ?: return false

        // Validate byte index is within bounds
        val byteIdx = pos.df32Byte - 1
        // df32Byte is 1-based: 2 maps to index 1, the fuel category byte.
        if (byteIdx !in df32Bytes.indices) return false

        // Validate df32Bit range to prevent shift errors
        if (pos.df32Bit !in 1..8) return false

        // Use Indicator in the general byte is never a restriction
        if (byteIdx == GENERAL_BYTE_INDEX && bitMask(pos.df32Bit) == USE_INDICATOR_BIT) return false

        val bit = bitMask(pos.df32Bit)

        // For fuel category and gasoline grade products,
        // check general byte FUEL_ALLOWED bit first
        val isFuelProduct = byteIdx == FUEL_CATEGORY_BYTE_INDEX || byteIdx == GASOLINE_GRADE_BYTE_INDEX
        // Fuel products are blocked when the general byte lacks 0x40, before their own bit is
        // read.
        if (isFuelProduct && !isSet(df32Bytes, GENERAL_BYTE_INDEX, FUEL_ALLOWED_MASK)) return true

        // Check the actual product restriction bit
        if (!isSet(df32Bytes, byteIdx, bit)) return true

        // If not restricted and it's a gasoline grade with GASOLINE_GRADES set, check the grade-specific byte
        if (pos.gasolineGradeBit != null && pos.gasolineGradeBit in 1..8 &&
            isSet(df32Bytes, GENERAL_BYTE_INDEX, GASOLINE_GRADES_MASK)
        ) {
            // Check the specific grade bit in byte 7
            return !isSet(df32Bytes, GASOLINE_GRADE_BYTE_INDEX, bitMask(pos.gasolineGradeBit))
        }

        // Reached when the product's bit is set, meaning allowed, and no grade check applies.
        return false
    }

    /**
     * @param bit 1-indexed bit position (1-8)
     */
    private fun bitMask(bit: Int): Int {
        // 1 gives 0x01, 7 gives 0x40, 8 gives 0x80.
        return 1 shl (bit - 1)
    }

    private fun isSet(bytes: ByteArray, byteIndex: Int, mask: Int): Boolean {
        // A byte of 0x80 widens to -128, so it is masked back to 0..255. Infix and binds tighter
        // than !=, so this reads (value and mask) != 0.
        return (bytes[byteIndex].toInt() and 0xFF) and mask != 0
    }

    private fun String.hexToByteArrayOrNull(): ByteArray? {
        // Odd length returns null. A non-hex pair throws NumberFormatException, which is caught
        // below and also gives null.
        if (length % 2 != 0) return null
        return try {
            ByteArray(length / 2) { i ->
                substring(i * 2, i * 2 + 2).toInt(radix = 16).toByte()
            }
        } catch (e: NumberFormatException) {
            null
        }
    }
}
