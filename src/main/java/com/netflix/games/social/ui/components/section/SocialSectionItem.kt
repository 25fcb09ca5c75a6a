/*
 * Draws one player row: an avatar, an 8 dp gap, then a column of up to three text lines. Each line
 * composable checks its own condition and emits nothing when the check fails, so an absent line
 * leaves no empty space and the row shrinks to fit.
 */
package com.netflix.games.social.ui.components.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.avatar.PlayerAvatar
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.text.HawkinsContentText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.tokens.color.PrimaryTextColor
import com.netflix.hawkins.consumer.tokens.color.SecondaryTextColor
import com.netflix.hawkins.consumer.tokens.b.FunctionalMediumTypography
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.nfgsdk.R

@Composable
fun SocialSectionItem(
    player: SocialPlayer,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so whatever it sets wraps outside the
    // full-width fill and the 3 dp padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(3.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlayerAvatar(player)
        Spacer(modifier = Modifier.size(8.dp))
        // There is no start padding here because the spacer already separates the text from the
        // avatar.
        Column(
            modifier = Modifier
                .padding(vertical = 3.dp)
                .padding(end = 3.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The calls stack top to bottom in this order: name, then game, then the same-account
            // note.
            SectionHeader(player = player)
            GamePresenceText(player = player)
            SameAccountText(player = player)
        }
    }
}

@Composable
private fun SectionHeader(
    player: SocialPlayer
) {
    // A null name draws no title line at all, and a long name is cut to one line.
    player.displayName?.let { name ->
        HawkinsText(
            text = name,
            modifier = Modifier.padding(vertical = 2.dp),
            color = PrimaryTextColor,
            typography = TitleTypography,
            maxLines = 1
        )
    }
}

@Composable
private fun GamePresenceText(
    player: SocialPlayer,
    modifier: Modifier = Modifier
) {
    // Both conditions must hold, so an available player who is only suggested, or a connected
    // player who is not available, gets no game line.
    if (player.presenceStatus == PresenceStatus.Available && player.relationship == SocialRelationship.CONNECTED) {
        // Blank names such as an empty string or spaces are dropped as well, so the string
        // resource is never filled with an empty game slot.
        player.currentGameName?.takeIf { it.isNotBlank() }?.let { gameName ->
            HawkinsContentText(
                text = TextContent.Plain(
                    stringResource(
                        id = R.string.social_friends_screen_player_presence_game,
                        gameName
                    )
                ),
                modifier = modifier,
                typography = FunctionalMediumTypography,
                color = SecondaryTextColor,
                maxLines = 2,
            )
        }
    }
}

@Composable
private fun SameAccountText(
    player: SocialPlayer,
    modifier: Modifier = Modifier
) {
    // The note is shown only for suggested players whose evidence includes the same-account entry;
    // find stops at the first match, so duplicates still draw a single line.
    if (player.relationship == SocialRelationship.SUGGESTED) {
        player.evidence.find { it == SocialEvidence.SAME_ACCOUNT }?.let {
            HawkinsContentText(
                text = TextContent.Plain(
                    stringResource(
                        id = R.string.social_add_friends_screen_suggest_friends_same_account_evidence
                    )
                ),
                modifier = modifier,
                typography = FunctionalMediumTypography,
                color = SecondaryTextColor,
                maxLines = 1,
            )
        }
    }
}
