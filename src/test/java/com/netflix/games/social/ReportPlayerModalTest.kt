package com.netflix.games.social

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.social.InGameSocialTesting.held
import com.netflix.games.social.InGameSocialTesting.panel
import com.netflix.games.social.InGameSocialTesting.settle
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.R
import gameserver.Social
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * SocialApi.showReportPlayerModal opens the report sheet for a player the program holds; its Report
 * shows once a reason is ticked and details are given, and sends them to the server.
 */
@RunWith(AppStartTestRunner::class)
class ReportPlayerModalTest {
    @Test
    fun reportModalSendsTheReasonsAndDetails() {
        val app = RuntimeEnvironment.getApplication()
        held("player-oskar", "Oskar#0420", SocialRelationship.NONE)
        val sheet = panel { NetflixGames.getInstance().socialApi.showReportPlayerModal("player-oskar") }
        val root = { sheet.window.decorView }
        val shows = { texts(root()) }
        settle(shows) { app.getString(R.string.social_reporting_sheet_title) in shows() }
        click(root(), app.getString(R.string.social_reporting_sheet_option_1_inappropriate_handle))
        nodes(root()).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("rude name"))
        // The Report button is there from the start, enabled once a reason and details are given.
        settle(shows) {
            nodes(root()).any { app.getString(R.string.social_action_report) in texts(it) && it.config.getOrNull(SemanticsProperties.Disabled) == null }
        }
        click(root(), app.getString(R.string.social_action_report))
        settle(shows) { Social.reports.isNotEmpty() }
        assertTrue(Social.reports.single(), Social.reports.single().contains("rude name"))
    }
}
