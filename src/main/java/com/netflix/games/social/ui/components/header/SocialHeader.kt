package com.netflix.games.social.ui.components.header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.ArrowLeftAutomirrored
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.FunctionalMedium20Typography
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/** A social screen's title with the back button, which sends [BaseUiEvent.NavigationBack]. */
@Composable
fun SocialHeader(
    title: String,
    eventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp)) {
        IconButton(
            onClick = { eventHandler.onUiEvent(BaseUiEvent.NavigationBack) },
            modifier = Modifier.align(Alignment.CenterStart).withTestTag("test_tag_social_header_back"),
        ) {
            HawkinsIconImage(
                icon = ArrowLeftAutomirrored,
                contentDescription = stringResource(R.string.back_arrow_content_description),
                tint = resolveColor(ForegroundColor),
            )
        }
        HawkinsText(
            text = title,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 56.dp),
            typography = FunctionalMedium20Typography,
            color = resolveColor(ForegroundColor),
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}
