package com.netflix.mediaclient.util.text

/** Fills a string's `{name}` placeholders: `from(template).put(name, value).format()`. */
class TemplateFormatter private constructor(private val template: String) {
    private val values = LinkedHashMap<String, String>()

    fun put(name: String, value: String): TemplateFormatter = apply { values[name] = value }

    fun format(): String = values.entries.fold(template) { text, (name, value) -> text.replace("{$name}", value) }

    companion object {
        fun from(template: String) = TemplateFormatter(template)
    }
}
