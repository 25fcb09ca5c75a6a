/*
 * Exposes DefaultColorToken through ColorToken's companion as defaultToken(), always returning
 * that same object.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.color.ColorToken

fun ColorToken.Companion.defaultToken(): ColorToken = DefaultColorToken
