package com.netflix.mediaclient.util.text

import android.icu.text.MessageFormat

/** A message pattern with named arguments ({modes}), filled in with [put] and formatted with [format]. */
class MessageTemplate private constructor(private val pattern: String) {
    private val arguments = LinkedHashMap<String, Any?>()

    fun put(name: String, value: Any?): MessageTemplate = apply { arguments[name] = value }

    fun format(): String = MessageFormat.format(pattern, arguments)

    companion object {
        fun from(pattern: String): MessageTemplate = MessageTemplate(pattern)
    }
}
