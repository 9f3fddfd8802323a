package com.stripe.transaction

import com.stripe.stripeterminal.external.models.NextAction
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Utility for parsing Luxe API intent paths to extract values from nested structures.
 * 
 * Intent paths use a specific format like: next_action[display_three_d_secure_data][acs_url]
 * This parser converts the snake_case path segments to lowerCamelCase for lookups in the serialized NextAction.
 */
object LuxeIntentPathParser {
    /** Luxe intent paths always start with `next_action[...]` */
    private const val INTENT_PATH_PREFIX = "next_action"

    /**
     * Extracts a value from a NextAction object using a Luxe intent path.
     * The value is converted to a JSON element before path traversal.
     *
     * @param nextAction The NextAction object
     * @param intentPath The Luxe intent path (e.g., "next_action[display_three_d_secure_data][acs_url]")
     * @return The value as a string
     * @throws IllegalArgumentException if the value is not a string or cannot be found
     */
    fun getImageUrlFromIntentPath(
        nextAction: NextAction,
        intentPath: String
    ): String {
        // Segments come back in lowerCamelCase to match the serialized keys, e.g.
        // "next_action[qris][merchant_amount]" gives ["qris", "merchantAmount"].
        val pathSegments = parseIntentPath(intentPath)

        // Convert NextAction to JsonObject using its serializer
        val jsonElement = Json.encodeToJsonElement(NextAction.serializer(), nextAction)

        // Traverse with JsonObject.get(String)
        var current: JsonElement = jsonElement.jsonObject
        // Every segment but the last must name a JSON object: a missing key throws here, and a
        // non-object value makes jsonObject throw IllegalArgumentException.
        pathSegments.dropLast(1).forEach { segment ->
            current = current.jsonObject[segment]
                ?: throw IllegalArgumentException("jsonElement[$segment] must not be null")
        }

        val value = current.jsonObject[pathSegments.last()]
        // A missing leaf key fails here. An explicit JSON null counts as present and falls through
        // to the string check instead.
        requireNotNull(value)

        // Numbers and booleans are rejected even though content could render them, so only quoted
        // JSON strings are returned.
        if (!value.jsonPrimitive.isString) {
            throw IllegalArgumentException("Expected a string for $intentPath, but got $value")
        }
        return value.jsonPrimitive.content
    }

    /**
     * Extracts a Long value from a NextAction object using a Luxe intent path.
     * Returns null if the value is not found or is not a number.
     *
     * @param nextAction The NextAction object
     * @param intentPath The Luxe intent path (e.g., "next_action[qris][merchant_amount]")
     * @return The value as a Long, or null if not found or not a number
     */
    fun getLongFromIntentPath(
        nextAction: NextAction,
        intentPath: String
    ): Long? {
        val pathSegments = parseIntentPath(intentPath)
        // Early return if no path segments (would break dropLast/last usage)
        if (pathSegments.isEmpty()) return null

        // Convert NextAction to JsonObject
        val jsonElement = Json.encodeToJsonElement(NextAction.serializer(), nextAction)

        // Traverse path
        var current: JsonElement = jsonElement.jsonObject
        // Unlike the string lookup, a missing key or a non-object step returns null. Because
        // forEach is inline, the return inside it leaves the whole function.
        pathSegments.dropLast(1).forEach { segment ->
            current = when (current) {
                is JsonObject ->
                    (current as JsonObject)[segment]
                        ?: return null
                else -> return null
            }
        }

        // A fractional number, a JSON null, an object or an array at the leaf all end as null.
        val valueElement = when (current) {
            is JsonObject ->
                (current as JsonObject)[pathSegments.last()]
            else -> null
        }

        // Extract Long from JsonPrimitive
        return (valueElement as? JsonPrimitive)?.longOrNull
    }

    /**
     * Parses a Luxe intent path and returns the path segments converted to lowerCamelCase.
     * 
     * Example: "next_action[display_three_d_secure_data][acs_url]" -> ["displayThreeDSecureData", "acsUrl"]
     * 
     * Note: The camelCase segments match the keys of the serialized NextAction JSON.
     */
    fun parseIntentPath(intentPath: String): List<String> {
        val result = mutableListOf<String>()
        var currentSegment = StringBuilder()

        // The prefix is skipped by length only and never compared, so the first 11 characters are
        // ignored whatever they are. A path no longer than that yields an empty list.
        for (i in INTENT_PATH_PREFIX.length until intentPath.length) {
            when (val char = intentPath[i]) {
                '[' -> {
                    currentSegment = StringBuilder()
                }
                ']' -> {
                    // The builder is reset only at '[', so text after ']' joins the same segment:
                    // "[a]b]" gives ["a", "ab"]. Text before a '[' is dropped.
                    result.add(currentSegment.toString())
                }
                else -> {
                    currentSegment.append(char)
                }
            }
        }

        return result.map { toLowerCamelCase(it) }
    }

    /**
     * Extracts a value from a JSON string using a Luxe intent path.
     *
     * @param jsonString The JSON string to extract from
     * @param intentPath The Luxe intent path (e.g., "next_action[display_three_d_secure_data][acs_url]")
     * @return The value as a string, or null if it cannot be found or the JSON cannot be parsed
     */
    fun getStringFromJsonString(jsonString: String, intentPath: String): String? {
        // Malformed JSON, a non-object root or step, or an object or array at the leaf each throw
        // inside the try and become null.
        return try {
            // Keys stay snake_case because they are matched against the JSON text as given, not
            // the serialized NextAction.
            val pathSegments = parseIntentPathRaw(intentPath)
            if (pathSegments.isEmpty()) return null

            var current = Json.parseToJsonElement(jsonString).jsonObject

            // Traverse all segments except the last
            for (i in 0 until pathSegments.size - 1) {
                val segment = pathSegments[i]
                current = current[segment]?.jsonObject ?: return null
            }

            current[pathSegments.last()]?.jsonPrimitive?.contentOrNull
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Parses a Luxe intent path and returns the path segments without assuming structure (unlike parseIntentPath).
     *
     * Example: "next_action[display_three_d_secure_data][acs_url]" -> ["display_three_d_secure_data","acs_url"]
     */
    private fun parseIntentPathRaw(intentPath: String): List<String> {
        val result = mutableListOf<String>()
        var currentSegment = StringBuilder()

        for (i in INTENT_PATH_PREFIX.length until intentPath.length) {
            when (val char = intentPath[i]) {
                '[' -> {
                    currentSegment = StringBuilder()
                }
                ']' -> {
                    result.add(currentSegment.toString())
                }
                else -> {
                    currentSegment.append(char)
                }
            }
        }

        return result
    }

    /**
     * Convert snake case to lower camel case
     */
    private fun toLowerCamelCase(input: String): String {
        // Empty pieces from doubled or leading underscores vanish but still capitalise what
        // follows: "a__b" gives "aB", "_x" gives "X".
        return input.split('_').mapIndexed { index, item ->
            if (index == 0 || item.isEmpty()) {
                item
            } else {
                val firstChar = item[0]
                // Digits and uppercase letters are kept as they are, so "acs_3ds" gives "acs3ds".
                val upperChar = if (firstChar.isLowerCase()) firstChar.titlecase() else firstChar.toString()
                upperChar + item.substring(1)
            }
        }.joinToString("")
    }
}
