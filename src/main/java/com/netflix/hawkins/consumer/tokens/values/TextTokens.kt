package com.netflix.hawkins.consumer.tokens.values

/** A text's colour by its rank. */
enum class ColorToken { Primary, Secondary }

/** A text's weight by its rank. */
enum class TypographyToken { Regular, Medium }
