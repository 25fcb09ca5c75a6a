package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData

/** What the discovery home shows: the page loaded so far ([data], none before the first load) and how its loading stands. */
data class DiscoveryViewState(
    val data: PageData? = null,
    val pageLoadingState: LoadingState = LoadingState.INITIAL,
)
