/*
 * Returns DefaultColorToken for every ColorToken.Key; the key never changes the result.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.color.ColorToken

fun colorTokenFor(key: ColorToken.Key): ColorToken = DefaultColorToken
