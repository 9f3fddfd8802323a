package com.s.dx

/**
 * A value made when first read.
 */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)

/**
 * "SimpleName(field=value, ...)" from the object's own fields; byte arrays as hex.
 */
fun describe(value: Any?): String {
    if (value == null) return "null"
    val fields = generateSequence<Class<*>>(value.javaClass) { it.superclass }
        .takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) && !it.isSynthetic }
        .joinToString(", ") { field ->
            field.isAccessible = true
            val fieldValue = field.get(value)
            "${field.name}=${if (fieldValue is ByteArray) com.sdk.util.ByteConversions.toHex(fieldValue) else fieldValue}"
        }
    return "${value.javaClass.simpleName}($fields)"
}

/** Each byte as its two nibbles, high first: 5A 12 -> 05 0A 01 02. */
fun ByteArray.toNibbles(): ByteArray = ByteArray(size * 2) {
    val b = this[it / 2].toUnsignedInt()
    (if (it % 2 == 0) b ushr 4 else b and 0x0F).toByte()
}

/** The decimal value of the digits (nibbles) from start to end inclusive: 2 3 -> 23. */
fun ByteArray.digitsToInt(start: Int, end: Int): Int = (start..end).fold(0) { value, i -> value * 10 + this[i] }
