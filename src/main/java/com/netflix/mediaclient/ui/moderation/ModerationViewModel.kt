package com.netflix.mediaclient.ui.moderation

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.R
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The moderation screen's state for one [ModerationMessage]: its texts and buttons, and what the
 * buttons and back do. A ban or a suspension offers the community guidelines; a warning is
 * acknowledged (the player's access is checked again, then the screen closes), with the guidelines
 * as its second button. Back never skips the notice: it sends the game to the background.
 */
class ModerationViewModel(
    message: ModerationMessage,
    private val userAgent: UserAgent?,
    private val moderationCL: ModerationCL,
    val handler: ModerationActionHandler,
    cachedGamesLogoUrl: String?,
) : ViewModel() {

    enum class PrimaryActionStatus { Idle, Running, Success }

    /** The texts: [statusParameter], when set, is formatted into the status text. */
    data class MessageInfo(
        @StringRes val titleId: Int,
        @StringRes val statusId: Int,
        val statusParameter: Date?,
        @StringRes val explanationId: Int,
    )

    data class Button(@StringRes val titleId: Int, val action: () -> Unit)

    data class ButtonInfo(val primary: Button, val secondary: Button?)

    private var message: ModerationMessage = message

    private val mutableMessageInfo = MutableStateFlow(messageInfoOf(message))
    val messageInfo: StateFlow<MessageInfo> get() = mutableMessageInfo

    private val mutableButtonInfo = MutableStateFlow(buttonInfoOf(message))
    val buttonInfo: StateFlow<ButtonInfo> get() = mutableButtonInfo

    val gamesLogoState: StateFlow<String?> = MutableStateFlow(cachedGamesLogoUrl)

    private val mutablePrimaryActionStatus = MutableStateFlow(PrimaryActionStatus.Idle)
    val primaryActionStatus: StateFlow<PrimaryActionStatus> get() = mutablePrimaryActionStatus

    /** The screen as the logs name it, by the message shown. */
    val parentView: AppView
        get() = when (message) {
            is ModerationMessage.Ban -> AppView.gameModerationBanInterstitial
            is ModerationMessage.Suspend -> AppView.gameModerationGameSuspensionInterstitial
            is ModerationMessage.Warning -> AppView.gameModerationWarningInterstitial
        }

    /** Shows [message] instead of the current one. */
    fun setMessage(message: ModerationMessage) {
        this.message = message
        mutablePrimaryActionStatus.value = PrimaryActionStatus.Idle
        mutableMessageInfo.value = messageInfoOf(message)
        mutableButtonInfo.value = buttonInfoOf(message)
    }

    fun handleBackPressed() {
        moderationCL.logBackButtonPressed(parentView)
        handler.dismiss(true)
    }

    private fun messageInfoOf(message: ModerationMessage): MessageInfo =
        when (message) {
            is ModerationMessage.Ban -> MessageInfo(
                R.string.moderation_ban_title, R.string.moderation_ban_status, null, R.string.moderation_ban_explanation,
            )
            is ModerationMessage.Suspend -> MessageInfo(
                R.string.moderation_suspension_title,
                if (message.endDate != null) R.string.moderation_suspension_status_until else R.string.moderation_suspension_status,
                message.endDate,
                R.string.moderation_suspension_explanation,
            )
            is ModerationMessage.Warning -> MessageInfo(
                R.string.moderation_warning_title, R.string.moderation_warning_status, null, R.string.moderation_warning_explanation,
            )
        }

    private fun buttonInfoOf(message: ModerationMessage): ButtonInfo {
        val guidelines = Button(R.string.moderation_community_guidelines) {
            moderationCL.logViewCommunityGuidelinesButtonPressed(parentView)
            handler.showCommunityGuidelines(userAgent?.getCurrentProfile()?.ucid)
        }
        return when (message) {
            is ModerationMessage.Warning -> ButtonInfo(Button(R.string.moderation_acknowledge) { acknowledge() }, guidelines)
            else -> ButtonInfo(guidelines, null)
        }
    }

    private fun acknowledge() {
        moderationCL.logModerationAcknowledgementButtonPressed(parentView)
        mutablePrimaryActionStatus.value = PrimaryActionStatus.Running
        handler.checkPlayerAccess()
        mutablePrimaryActionStatus.value = PrimaryActionStatus.Success
    }
}
