/*
 * Turns CopyLinkData into the screen's CopyLinkUiModel, giving every text a string-resource
 * fallback and mapping feature icon kinds to Hawkins icons.
 */
package com.netflix.mediaclient.ui.sign_up

import com.netflix.hawkins.consumer.icons.CircleSlashIcon
import com.netflix.hawkins.consumer.icons.JoystickIcon
import com.netflix.hawkins.consumer.icons.PlayCircleIcon
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionIcon as FeatureKind
import kotlinx.collections.immutable.toImmutableList
import kotlin.Pair
import kotlin.time.Duration.Companion.hours

/**
 * A null receiver still yields a full model built from resource fallbacks alone, with no features,
 * since every field reads through this? and features falls back to an empty list.
 */
internal fun CopyLinkData?.toUiModel(): CopyLinkUiModel = CopyLinkUiModel(
    title = FallbackString(this?.title, R.string.copy_url_title),
    description = FallbackString(this?.description, R.string.copy_url_description),
    signOut = FallbackString(this?.signOut, R.string.menu_signout_action),
    features = this?.features.orEmpty().mapNotNull { (icon, text) ->
        when (icon) {
            // Only PLAY, JOYSTICK and CIRCLE_SLASH produce a row; any other or null icon drops the
            // whole feature, text included, so three input rows with one unknown kind give two
            // rows.
            FeatureKind.PLAY -> Pair(PlayCircleIcon, FallbackString(text, R.string.copy_url_feature_play))
            FeatureKind.JOYSTICK -> Pair(JoystickIcon, FallbackString(text, R.string.copy_url_feature_joystick))
            FeatureKind.CIRCLE_SLASH -> Pair(CircleSlashIcon, FallbackString(text, R.string.copy_url_feature_cancel_anytime))
            else -> null
        }
    }.toImmutableList(),
    doItLater = FallbackString(this?.doItLater, R.string.copy_url_do_it_later),
    copyLink = FallbackString(this?.copyLink, R.string.copy_url_button),
    copyLinkInstruction = FallbackString(this?.copyLinkInstruction, R.string.copy_url_instruction)
)

internal val CopyLinkTimeout = 8.hours
