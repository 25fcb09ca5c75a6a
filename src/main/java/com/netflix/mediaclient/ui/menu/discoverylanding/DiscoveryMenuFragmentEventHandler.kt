package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * What the discovery home's composables report to [DiscoveryMenuFragment]: menu entries picked,
 * server-driven tiles clicked or seen, more sections or tiles wanted, the play button.
 */
interface DiscoveryMenuFragmentEventHandler {
    fun handleEvent(event: Event)

    sealed interface Event {
        object OpenGameHandle : Event

        object OpenProfileSelector : Event

        object OpenAccountSetting : Event

        object OpenCommunityGuidelines : Event

        object OpenHelp : Event

        object OpenSignOut : Event

        object OpenAchievements : Event

        object OpenFriends : Event

        object OpenOnlineVisibility : Event

        object OpenBlockedPlayers : Event

        object OpenLicense : Event

        object UpsellRegister : Event

        object UpsellSignIn : Event

        object UpsellSignUp : Event

        /** A tile of the server-driven page was clicked. */
        data class EntityClicked(val serverElementData: ServerElementEntityData, val currentContext: Context) : Event {
            val game: ServerElementEntityData
                get() = serverElementData

            val context: Context
                get() = currentContext
        }

        /** A tile of the server-driven page came into view. */
        data class EntityImpression(val game: ServerElementEntityData) : Event

        data class FetchMoreGamesForSection(val data: ServerElementSectionData) : Event

        data class FetchMoreSection(val data: PageData) : Event

        /** The play/resume button, in its full-size ([expanded]) or minimized form. */
        data class OpenContinueToPlay(val expanded: Boolean) : Event

        object OpenContinueToPlayImpression : Event
    }
}
