/*
 * Wraps a JSON object as an NRTS parameter value whose equality, hash and text all come from one
 * canonical string built at construction. The object is first converted recursively into maps,
 * lists and plain values. It is then printed with map keys sorted and list elements sorted by
 * their text, so key and array order do not affect equality.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.api.NrtsParameterValue
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Class NrtsParametersJsonImpl represents NRTS parameters backed by a JSON object.
 */
class JsonNrtsParameters @Throws(JSONException::class) constructor(
    val json: JSONObject,
) : NrtsParameterValue {
    /**
     * Built once; a JSONException while reading the object propagates out of the constructor.
     */
    private val value = formatMap(json.toMap())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass never equals this even with the same JSON.
        if (javaClass != other?.javaClass) return false

        other as JsonNrtsParameters

        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "NrtsParametersJsonImpl($value)"
    }

    private fun formatMap(map: Map<String, Any?>): String {
        // Sorting by key gives a stable order: {"b":1,"a":2} becomes "(a=2, b=1)".
        val sortedMap = map.toSortedMap()
        return sortedMap.entries.joinToString(
            ", ",
            "(",
            ")"
        ) { mapElementToString(it) }
    }

    private fun mapElementToString(entry: Map.Entry<String, Any?>): String {
        val value = entry.value
        return when (value) {
            is Map<*, *> -> formatMap(value as Map<String, Any?>)
            is List<*> -> formatList(value)
            else -> entry.toString()
        }
    }

    private fun formatList(list: List<*>): String {
        // Elements are ordered by their toString before formatting, so [2, 1] and [1, 2] give the
        // same text.
        val sortedValues = list.sortedWith(compareBy<Any?> { it.toString() })
        return sortedValues.joinToString(
            ", ",
            "[",
            "]"
        ) { listElementToString(it) }
    }

    private fun listElementToString(o: Any?): String {
        return when (o) {
            is Map<*, *> -> formatMap(o as Map<String, Any?>)
            is List<*> -> formatList(o)
            else -> o.toString()
        }
    }

    @Throws(JSONException::class)
    private fun JSONObject.toMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        for (key in keys().asSequence()) {
            var value = this[key]
            if (value is JSONArray) {
                // Arrays are converted through an index-keyed object to reuse the map conversion.
                val array = value
                // Example: [x, y] becomes {"0": x, "1": y}, whose values are then converted like
                // any object's.
                val indexed = (0 until array.length()).associate { it.toString() to array.get(it) }
                // The order of the returned values is not relied on, because formatList sorts
                // them.
                value = JSONObject(indexed).toMap().values.toList()
            } else if (value is JSONObject) {
                value = value.toMap()
            } else if (value == JSONObject.NULL) {
                // JSONObject.NULL becomes a real null, so it prints as "null".
                value = null
            }
            map[key] = value
        }
        return map
    }
}
