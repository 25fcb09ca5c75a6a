package com.netflix.games.social.ui.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.section.SocialSectionItem
import com.netflix.games.social.ui.models.SocialPlayer

/** What a list item shows of [metric]: its [SocialSectionItem] (avatar, name, presence). */
@Composable
fun MetricContent(metric: SocialPlayer, modifier: Modifier = Modifier) = SocialSectionItem(metric, modifier)
