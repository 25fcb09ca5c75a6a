package com.netflix.games.social.ui.components.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.topbar.TitleBar
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/** A social screen's title with the back button ([TitleBar]). */
@Composable
fun SocialHeader(title: String, eventHandler: UiEventHandler, modifier: Modifier = Modifier) = TitleBar(title, eventHandler, modifier)
