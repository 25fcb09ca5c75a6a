/*
 * Builds three Netflix Sans font lists, one per script group, and each list offers Black, Bold,
 * Medium and Normal weights in normal style. Latin entries load one core resource per weight. Thai
 * and Arabic entries hand CustomFallbackFont two resources for the same weight, with the full core
 * file first and the script subset second. TypographyTokens picks one list by locale language and
 * wraps it in a FontFamily.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.netflix.nfgsdk.R

internal object NetflixSansFonts {
    /**
     * Plain Font entries with one resource each, chosen for any language other than Arabic or
     * Thai.
     */
    val latin = listOf(
        Font(R.font.netflix_sans_core_static_full_black, FontWeight.Black, FontStyle.Normal),
        Font(R.font.netflix_sans_core_static_full_bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.netflix_sans_core_static_full_medium, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.netflix_sans_core_static_full_regular, FontWeight.Normal, FontStyle.Normal),
    )
    /**
     * Keeps the same four weights as latin so that a weight a token asks for resolves in every
     * script. A new weight must be added to all three lists.
     */
    val thai = listOf(
        CustomFallbackFont(
            listOf(R.font.netflix_sans_core_static_full_black, R.font.netflix_sans_thai_static_subset_black),
            FontWeight.Black,
            FontStyle.Normal,
        ),
        CustomFallbackFont(
            listOf(R.font.netflix_sans_core_static_full_bold, R.font.netflix_sans_thai_static_subset_bold),
            FontWeight.Bold,
            FontStyle.Normal,
        ),
        CustomFallbackFont(
            listOf(R.font.netflix_sans_core_static_full_medium, R.font.netflix_sans_thai_static_subset_medium),
            FontWeight.Medium,
            FontStyle.Normal,
        ),
        CustomFallbackFont(
            listOf(R.font.netflix_sans_core_static_full_regular, R.font.netflix_sans_thai_static_subset_regular),
            FontWeight.Normal,
            FontStyle.Normal,
        ),
    )
    /**
     * Mirrors the thai list weight for weight, with the Arabic subset as the second resource. A
     * new weight needs an entry in all three lists.
     */
    val arabic = listOf(
        CustomFallbackFont(
            listOf(R.font.netflix_sans_core_static_full_black, R.font.netflix_sans_arabic_static_subset_black),
            FontWeight.Black,
            FontStyle.Normal,
        ),
        CustomFallbackFont(
            listOf(R.font.netflix_sans_core_static_full_bold, R.font.netflix_sans_arabic_static_subset_bold),
            FontWeight.Bold,
            FontStyle.Normal,
        ),
        CustomFallbackFont(
            listOf(R.font.netflix_sans_core_static_full_medium, R.font.netflix_sans_arabic_static_subset_medium),
            FontWeight.Medium,
            FontStyle.Normal,
        ),
        CustomFallbackFont(
            listOf(R.font.netflix_sans_core_static_full_regular, R.font.netflix_sans_arabic_static_subset_regular),
            FontWeight.Normal,
            FontStyle.Normal,
        ),
    )
}
