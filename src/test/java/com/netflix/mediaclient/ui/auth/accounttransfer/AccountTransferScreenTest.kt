package com.netflix.mediaclient.ui.auth.accounttransfer

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting.await
import com.netflix.mediaclient.util.PreferenceUtils
import ie.velnozo.puzzlegods.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 2 of the sign-in screens, the transfer part: after the profile gate the sign-in screen opens
 * the account transfer screen; with no guest account to transfer (guest creation is not in the
 * build) it shows its error, and closing it hands "cancelled" back.
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class AccountTransferScreenTest {
    @Test
    fun withNoGuestAccountTheTransferScreenShowsItsErrorAndCancels() {
        val game = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val userAgent = SignInTesting.userAgent()
        assertEquals(true, SignInTesting.signInWithoutProfile(userAgent).status.isSuccess())
        assertEquals(false, userAgent.getGuestAccountData()?.isInTransferProcess == true)

        // Whether the member played before: the automation setting is read first; without it the repository
        // is asked, which cannot tell (whether a game was played is kept nowhere) and the load stops there.
        PreferenceUtils.putString(game, "automation_guest_mode_member_played_before", "false")
        val screen = Robolectric.buildActivity(
            AccountTransferActivity::class.java,
            AccountTransferActivity.startActivityIntent(game, NetflixActivitySessionKeyGenerator.generate("showAccountTransfer")),
        ).setup().get()
        val viewModel = ViewModelProvider(screen, AccountTransferViewModelFactory())[AccountTransferViewModel::class.java]
        val error = await("the transfer screen's error") { viewModel.showErrorState.value.takeIf { it.show } }
        assertEquals(null, viewModel.transferInfoData.value)
        assertEquals(BaseUiEvent.NavigationBack, error.uiEvent)

        // Closing the error (its close event) leaves the screen, telling the sign-in screen it was cancelled.
        viewModel.uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.uiEvent))
        await("the transfer screen to close") { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(
            AccountTransferActivity.Companion.Result.TRANSFER_CANCEL,
            AccountTransferActivity.getResultFromIntent(shadowOf(screen).resultIntent),
        )
    }
}
