package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun FlowCollector<Any?>.emitInvitesCount(
    viewModel: MenuSettingsViewModel,
    profile: UserProfile?,
) {
    // A null profile yields a single 0 and completes; otherwise every value from setIsValid() is
    // forwarded.
    val invitesFlow = if (profile == null) {
        flowOf(0)
    } else {
        viewModel.profileRepo.setIsValid()
    }
    emitAll(invitesFlow)
}
