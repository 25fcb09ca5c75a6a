package com.netflix.hawkins.consumer.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/**
 * The token families the discovery and game detail screens read by role: colours
 * (`HawkinsToken.Color.TitleText`), text colours (`HawkinsToken.TextColor.textPrimary`) and text
 * styles (`HawkinsToken.Typography.Title`). Each role is an extension on these receivers, declared
 * where the screens import it.
 */
object HawkinsToken {
    object Color

    object TextColor

    /** A text style as the screens pass it ([style]). */
    class Typography(val style: TextStyle) {
        companion object
    }
}

/** The same roles under the names the menu's settings sheet and profile gate use. */
object HawkinsTokens {
    object ColorToken

    object TextType
}

/** The scope of a theme's content (previews): nothing beyond the composable's own. */
interface ThemeScope

/** A token's colour in the current theme. */
@Composable
@ReadOnlyComposable
fun colorOfToken(token: ColorToken): Color = resolveColor(token)

/** The receiver of the colour roles the media viewer names (`Token.Color.backgroundCanvas`). */
object Token {
    object Color
}
