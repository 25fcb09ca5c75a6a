/*
 * Records when a share modal opens and how it ends, sending a start event and an end event through
 * an injectable ClLogger. The two events are linked by the caller's requestId, and both also carry
 * the gameplay session id.
 */
package com.netflix.games.sharing

import com.netflix.cl.model.event.discrete.game.mobile.ShowShareModalEnd
import com.netflix.cl.model.event.discrete.game.mobile.ShowShareModalStart
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.sharing.ShareResult

internal class ShareMetricsImpl(
    private val logger: ClLogger = DefaultClLogger()
) : ShareMetrics {

    private companion object {
        private const val COPY_DESTINATION = "CopyToPasteboard"
        private const val STATUS_CANCELLED = "SHARE_MODAL_PRESENTATION_CANCELLED"
        private const val STATUS_FAILED = "SHARE_MODAL_PRESENTATION_FAILED"
    }

    override fun logModalShown(config: ShareModalConfig, requestId: String) {
        logger.log(
            ShowShareModalStart(
                config.message,
                config.url,
                requestId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun logModalResult(
        result: ShareResult?,
        failureReason: String?,
        elapsed: Long,
        requestId: String
    ) {
        // Only a Shared or Copied result counts as success. A null result, meaning no result came
        // back, falls through to failure.
        val isSuccess = result is ShareResult.Shared || result is ShareResult.Copied
        // For a Shared result the destination is the target package; a copy is logged under the
        // pasteboard constant, and every other outcome leaves it empty.
        val destination = when (result) {
            is ShareResult.Shared -> result.targetPackageName
            is ShareResult.Copied -> COPY_DESTINATION
            else -> ""
        }
        // Success sends the numeric OK code as text, while a cancel and a failure each send their
        // own named constant.
        val status = when {
            isSuccess -> StatusCode.OK.value.toString()
            result is ShareResult.Cancelled -> STATUS_CANCELLED
            else -> STATUS_FAILED
        }
        // failureReason is used only for outcomes that are neither success nor cancel, and may be
        // null. For example, a null result with reason "X" logs an empty destination, the failed
        // status and the reason "X".
        val reason = when {
            isSuccess -> "OK"
            result is ShareResult.Cancelled -> "CANCELLED"
            else -> failureReason
        }

        logger.log(
            ShowShareModalEnd(
                destination,
                null,
                null,
                1L,
                status,
                requestId,
                reason,
                elapsed,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }
}
