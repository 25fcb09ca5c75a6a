package com.netflix.games.social.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.config.SheetDismissConfig
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.playercard.sheet.SocialPlayerCard
import com.netflix.games.social.ui.components.sheet.block.BlockConfirmationSheet
import com.netflix.games.social.ui.components.sheet.report.ReportSheet
import com.netflix.games.social.ui.mapStates
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.presentation.viewmodel
import com.netflix.games.social.ui.toGlobalState
import com.netflix.games.social.ui.toReportMetric
import com.netflix.games.social.ui.toRequestState
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.image.GlideImageRepository
import com.netflix.image.LocalImageRepository
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import kotlinx.collections.immutable.persistentMapOf

/**
 * The in-game social panel: a bottom sheet showing the player card, or the block or report
 * confirmation sheet, whichever the view model holds, with the error dialog over it.
 * [endOfFlowOverrideParams] makes closing, completing or cancelling a sheet end the flow.
 */
@Composable
fun InGameSocialScreen(
    viewModel: viewmodel,
    endOfFlowOverrideParams: InGameSocialActivity.EndOfFlowOverrideParams? = null,
) {
    val context = LocalContext.current
    val imageRepository = remember { GlideImageRepository(context.applicationContext) }
    val player by viewModel.player.collectAsStateWithLifecycle()
    val block by viewModel.blockState.collectAsStateWithLifecycle()
    val report by viewModel.reportState.collectAsStateWithLifecycle()
    val snapshot by viewModel.snapshot.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val dismissConfig = endOfFlowOverrideParams?.let {
        SheetDismissConfig(it.closeClick, it.primaryActionSuccess, it.secondaryActionClick)
    }
    val onDismiss: (Boolean, UiEvent?) -> Unit = { endOfFlow, then -> viewModel.onSheetDismissed(endOfFlow, then) }
    fun actionsOf(state: LoadState<SocialPlayer>) = (state as? LoadState.Success)?.let { snapshot[it.data.id] } ?: persistentMapOf()

    CompositionLocalProvider(LocalImageRepository provides imageRepository) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            if (player != LoadState.Idle || block.second != LoadState.Idle || report.second != LoadState.Idle) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    color = resolveColor(SurfaceColor),
                ) {
                    Column {
                        SocialPlayerCard(
                            player.toGlobalState(),
                            viewModel.cardEventHandler,
                            viewModel.cardClEventHandler,
                            viewModel.flowOrigin(),
                            actionsOf(player).mapStates { it.toGlobalState() },
                            onSheetDismissed = onDismiss,
                        )
                        BlockConfirmationSheet(
                            block.first to block.second.toRequestState(),
                            viewModel.cardEventHandler,
                            viewModel.cardClEventHandler,
                            actionsOf(block.second).mapStates { it.toRequestState() },
                            onDismiss,
                            dismissConfig = dismissConfig,
                        )
                        ReportSheet(
                            report.first to report.second.toReportMetric(),
                            actionsOf(report.second).mapStates { it.toReportMetric() },
                            viewModel.cardEventHandler,
                            viewModel.cardClEventHandler,
                            onDismiss,
                            metrics = dismissConfig,
                        )
                    }
                }
            }
        }
    }
    if (error.isShowing()) {
        ErrorDialog(
            onDismiss = { viewModel.uiEventHandler().onUiEvent(BaseUiEvent.CloseErrorDialog(error.errorType())) },
            errorCode = error.errorCode,
        )
    }
}
