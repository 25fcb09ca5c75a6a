/*
 * Holds three preview lambdas, each taking a TokensScope and ignoring it. The first renders
 * TransferGuestToProfile with sample guest and member data, the GUEST_TO_MEMBER transfer type and
 * an EmptyUiEventHandler. The other two render ProfileAvatarCard with the same placeholder avatar
 * and name, and they differ only in the boolean third argument.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.runtime.Composable

import com.netflix.hawkins.consumer.tokens.TokensScope
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

object ComposableSingletonsGuestToProfileKt {
  /**
   * The sample member name repeats a phrase to make a long label, and memberProfileHasProgress is
   * set to true.
   */
  internal val lambdaTransferPreview: (@Composable (TokensScope) -> Unit) = { _ ->
    TransferGuestToProfile(
        TransferInfoData(
            guestData = GuestData(
                "guestPlayerId",
                "Guest Name",
                "https://samplelib.com/lib/preview/png/sample-red-400x300.png"
            ),
            memberData = MemberData(
                memberProfileName = "Profile name Profile name Profile name Profile name ",
                memberProfileAvatarUrl = "https://samplelib.com/lib/preview/png/sample-clouds2-400x300.png",
                memberProfileHasProgress = true
            ),
            transferType = TransferType.GUEST_TO_MEMBER
        ),
        uiEventHandler = EmptyUiEventHandler(),
    )
  }

  /**
   * This preview passes true as the third ProfileAvatarCard argument.
   */
  internal val lambdaPreviewWithFlag: (@Composable (TokensScope) -> Unit) = { _ ->
    ProfileAvatarCard(
        "avatarUrl",
        "profileName",
        true,
    )
  }

  /**
   * This preview matches the previous one, except that it passes false.
   */
  internal val lambdaPreviewWithoutFlag: (@Composable (TokensScope) -> Unit) = { _ ->
    ProfileAvatarCard(
        "avatarUrl",
        "profileName",
        false,
    )
  }
}
