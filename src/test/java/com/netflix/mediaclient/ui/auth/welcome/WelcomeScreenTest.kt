package com.netflix.mediaclient.ui.auth.welcome

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting.await
import com.netflix.nfgsdk.R
import ie.velnozo.puzzlegods.MainActivity
import ie.velnozo.puzzlegods.NetflixSDKWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 1 of the sign-in screens, the welcome part: signed out, the game's access check starts the
 * sign-in screen, which opens the welcome screen; "play as guest" stops at guest creation (an
 * error), "sign in" hands the login back to the sign-in screen.
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class WelcomeScreenTest {
    private fun nodes(root: View): List<SemanticsNode> =
        if (root is RootForTest) root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        else if (root is ViewGroup) (0 until root.childCount).flatMap { nodes(root.getChildAt(it)) } else emptyList()

    private fun tagged(activity: Activity, tag: String): SemanticsNode? =
        nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun text(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + nodesText(node)).joinToString { it.text }

    private fun nodesText(node: SemanticsNode) = node.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }

    @Test
    fun signedOutTheWelcomeScreenOffersSignInAndTheGuestFlowStopsAtGuestCreation() {
        val game = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SignInTesting.userAgent()
        NetflixSDKWrapper.static_checkUserAuth()
        val signIn = await("the sign-in screen's start") { SignInTesting.nextStartedActivity() }
        assertEquals("com.netflix.mediaclient.ui.auth.SdkAuthActivity", signIn.component!!.className)

        // The sign-in screen's first step when signed out: the welcome screen, from the intent it builds.
        val welcome = Robolectric.buildActivity(
            WelcomeActivity::class.java,
            WelcomeActivity.startActivityIntent(game, NetflixActivitySessionKeyGenerator.generate("showWelcome")),
        ).setup().get()
        val signInButton = await("the welcome screen") { tagged(welcome, TEST_TAG_WELCOME_SIGN_IN) }
        assertEquals(welcome.getString(R.string.guest_mode_sign_in_cta), text(signInButton))
        assertEquals(welcome.getString(R.string.label_welcome_signin_message), text(tagged(welcome, TEST_TAG_WELCOME_DESCRIPTION)!!))
        // The SDK config has no guest-mode setting, so the guest button is not offered.
        assertEquals(null, tagged(welcome, TEST_TAG_WELCOME_PLAY))

        // Play as guest (the button's event): guest creation stops reading the answer's signup flow
        // state (its adapter reads a hidden key), mapped as a network error; the error shows.
        val viewModel = ViewModelProvider(welcome, WelcomeViewModelFactory())[WelcomeViewModel::class.java]
        viewModel.uiEventHandler.onUiEvent(WelcomeUiEvent.OnPlayAsClicked)
        val error = await("the guest creation error") { viewModel.showErrorState.value.takeIf { it.show } }
        assertEquals(StatusCode.NETWORK_ERROR.value, error.messageId)
        assertEquals(false, welcome.isFinishing)
        // Closing the error dialog (its close event) gives the buttons back.
        viewModel.uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.uiEvent))
        await("the guest attempt to end") { (!viewModel.inProgressCreatingGuest.value).takeIf { it } }

        // Sign in: the welcome screen closes, telling the sign-in screen to open the login.
        tagged(welcome, TEST_TAG_WELCOME_SIGN_IN)!!.config[SemanticsActions.OnClick].action!!.invoke()
        await("the welcome screen to close") { welcome.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).resultCode)
        assertEquals(WelcomeActivity.Companion.Result.SIGN_IN, WelcomeActivity.getResultFromIntent(shadowOf(welcome).resultIntent))
    }
}
