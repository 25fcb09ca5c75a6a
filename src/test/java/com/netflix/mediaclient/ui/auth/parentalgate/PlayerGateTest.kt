package com.netflix.mediaclient.ui.auth.parentalgate

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.AppStartTestRunner
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting
import com.netflix.mediaclient.ui.profiles_gate.SignInTesting.await
import ie.velnozo.puzzlegods.MainActivity
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Job 5 of the sign-in screens: the game asks for the parental gate (AccessApi.showParentalGateModal);
 * the gate opens, the birth year typed on its number pad passes or fails the check, and the result
 * reaches the game's callback.
 */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class PlayerGateTest {
    @After
    fun gateConfigOff() {
        PlayerGateConfigProviderImpl.enablePlayerGateForTest = false
        ShadowChoreographer.setPaused(false)
    }

    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /** The game's request; its callback's result, once the gate (if any) has been answered with [answer]. */
    private fun requestGate(answer: String?): NetflixResult<ParentalGateResult> {
        var result: NetflixResult<ParentalGateResult>? = null
        NetflixGames.getInstance().accessApi.showParentalGateModal { result = it }
        if (answer != null) {
            val intent = await("the gate's start") { SignInTesting.nextStartedActivity() }
            assertEquals(PlayerGateDialogActivity::class.java.name, intent.component!!.className)
            val controller = Robolectric.buildActivity(PlayerGateDialogActivity::class.java, intent).setup()
            val dialog = await("the gate dialog") {
                (controller.get().supportFragmentManager.findFragmentByTag("ParentalGateDialog") as? DialogFragment)?.dialog
            }
            fun nodes() = allViews(dialog.window!!.decorView).filterIsInstance<RootForTest>()
                .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            val display = dialog.context.getString(com.netflix.nfgsdk.R.string.player_gate_pin_entry_description)
            // Each digit typed on the number pad, as its key's click; the display shows those typed so far.
            for ((typed, digit) in answer.withIndex()) {
                val key = await("the number pad's $digit") {
                    nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "number_pad_button_$digit" }
                }
                key.config[SemanticsActions.OnClick].action!!.invoke()
                if (typed < answer.length - 1) await("the display showing ${answer.take(typed + 1)}") {
                    nodes().firstOrNull { display in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                        ?.config?.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it == answer.take(typed + 1) }
                }
            }
            await("the gate to close") { controller.get().isFinishing.takeIf { it } }
            controller.pause().stop().destroy()
        }
        return await("the game's callback") { result }
    }

    @Test
    fun theGamesGateRequestPassesOrFailsOnTheNumberPad() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        SignInTesting.userAgent()
        // The pin display's cursor blinks forever: frames are drawn only as the test's clock moves.
        ShadowChoreographer.setPaused(true)

        // The server's gate config has no version, so the request is refused as unsupported (-9).
        assertEquals(-9, requestGate(null).error?.code)

        // The config the code offers for tests: ages 18 to 125, no failure allowed.
        PlayerGateConfigProviderImpl.enablePlayerGateForTest = true
        val year = LocalDate.now().year
        assertEquals(ParentalGateResult.Passed, requestGate("${year - 30}").data)
        assertEquals(ParentalGateResult.Failed, requestGate("${year - 5}").data)
    }
}
