/*
 * Opens a screen for blocking, reporting or viewing another player, chosen by intent extras. The
 * companion's start packs the app view, workflow type and player id into the intent as strings and
 * attaches a session key. onCreate reads them back, builds the view model from the repository and
 * screen, and starts the chosen action only on first creation. It then sets the Compose content,
 * which nests metrics scope, theme and surface around the screen, and closes once the view model
 * emits a finish event.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.design.theme.AppTheme
import com.netflix.games.social.ui.data.SocialRepoProvider
import com.netflix.games.social.ui.presentation.ViewModelFactory
import com.netflix.games.social.ui.presentation.viewmodel
import com.netflix.games.social.ui.screen.InGameSocialScreen
import com.netflix.hawkins.consumer.tokens.ThemeTokens
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ActivityHelper
import com.netflix.scope.ActivityScope
import com.netflix.scope.ProvideActivityScope
import kotlinx.coroutines.launch

/**
 * Hosts the social player, player blocking and player reporting workflows.
 */
class InGameSocialActivity : SdkBaseActivity() {

  /**
   * Assigned in onCreate only after the player id check passes; setContent comes after that
   * assignment because the composables read this field.
   */
  private lateinit var viewModel: viewmodel
  /**
   * Lazy, so ActivityScope.of(this) runs on first composition rather than while the activity is
   * being constructed.
   */
  private val metricScope = lazy { ActivityScope.of(this) }

  private val socialRepo = SocialRepoProvider.provide()

  /**
   * Throws if the app view extra is missing (because of !!) or does not name an AppView constant.
   */
  override fun getUiScreen(): AppView = AppView.valueOf(appView(intent))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ActivityHelper.prepare(this)

    // A missing id logs, finishes and returns before the view model is built, so no content is
    // ever set.
    val playerId = playerId(intent)
    if (playerId == null) {
      Log.e("InGameSocialActivity", "Unable to start InGameSocialActivity: playerId is null")
      finish()
      return
    }

    // ViewModelProvider hands back the same instance after recreation, so state from an earlier
    // action survives.
    viewModel = ViewModelProvider(
      this,
      ViewModelFactory(socialRepo, uiScreen)
    )[viewmodel::class.java]

    // Throws if the workflow extra is missing or is not a WorkflowType name.
    val type = workflowType(intent)
    // After recreation savedInstanceState is non-null, so a block or report is not sent a second
    // time.
    if (savedInstanceState == null) {
      when (type) {
        WorkflowType.BLOCK_CONFIRMATION -> viewModel.blockPlayer(playerId, viewModel.flowOrigin())
        WorkflowType.REPORT_CONFIRMATION -> viewModel.reportPlayer(playerId, viewModel.flowOrigin())
        WorkflowType.SOCIAL_PLAYER -> viewModel.loadSocialPlayer(playerId)
      }
    }

    setContent { MetricsHost(type) }
    // Close the activity once the view model signals the end of the flow
    lifecycleScope.launch { viewModel.finishEvent().collect { if (it != null) finish() } }
  }

  @Composable
  private fun MetricsHost(type: WorkflowType) {
    ProvideActivityScope(metricScope.value) { SurfaceHost(type) }
  }

  @Composable
  private fun SurfaceHost(type: WorkflowType) {
    AppTheme { metrics ->
      SurfaceContent(type, metrics)
    }
  }

  @Composable
  private fun SurfaceContent(type: WorkflowType, metrics: ThemeTokens) {
    Surface(
      color = Color.Transparent,
    ) {
      PlayerContent(type)
    }
  }

  @Composable
  private fun PlayerContent(type: WorkflowType) {
    // Both confirmation workflows get the defaults, with all three flags true; the social player
    // workflow passes null.
    val endOfFlowOverrideParams = when (type) {
      WorkflowType.BLOCK_CONFIRMATION, WorkflowType.REPORT_CONFIRMATION -> EndOfFlowOverrideParams()
      WorkflowType.SOCIAL_PLAYER -> null
    }
    InGameSocialScreen(viewModel, endOfFlowOverrideParams = endOfFlowOverrideParams)
  }

  override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
    NetflixActivityStateManager.NetflixActivityName.InGameSocialActivity

  override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

  /**
   * Workflow types managed by the activity.
   */
  enum class WorkflowType {
    BLOCK_CONFIRMATION,
    REPORT_CONFIRMATION,
    SOCIAL_PLAYER
  }

  companion object {
    /**
     * Start the activity.
     * @param context context
     * @param playerId player id
     * @param appView app view
     * @param workflowType workflow type
     * @param newTask true to start the activity in a new task
     */
    fun start(
      context: Context,
      playerId: String,
      appView: AppView,
      workflowType: WorkflowType,
      newTask: Boolean
    ) {
      // WorkflowType has no toString override, so toString yields the constant name, for example
      // "REPORT_CONFIRMATION", which valueOf in workflowType turns back into the constant.
      val intent = Intent(context, InGameSocialActivity::class.java).apply {
        putExtra(EXTRA_APP_VIEW, appView.toString())
        putExtra(EXTRA_WORKFLOW_TYPE, workflowType.toString())
        putExtra(EXTRA_PLAYER_ID, playerId)
        if (newTask) {
          // Assigning replaces any earlier flags, so FLAG_ACTIVITY_NEW_TASK is the only flag this
          // method sets.
          flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
      }
      // The generated session key is attached before startActivity.
      NetflixActivity.addNetflixActivitySessionKey(
        intent,
        NetflixActivitySessionKeyGenerator.generate("inGameSocialActivity")
      )
      context.startActivity(intent)
    }
  }

  data class EndOfFlowOverrideParams(
    val closeClick: Boolean = true,
    val primaryActionSuccess: Boolean = true,
    val secondaryActionClick: Boolean = true
  )
}

/**
 * These keys are private to this file, so start and the readers below are the only code here that
 * uses them.
 */
private const val EXTRA_APP_VIEW = "InGameSocialActivity.APP_VIEW"
private const val EXTRA_WORKFLOW_TYPE = "InGameSocialActivity.IN_GAME_WORKFLOW_TYPE"
private const val EXTRA_PLAYER_ID = "InGameSocialActivity.SOCIAL_PLAYER_ID"

private fun appView(intent: Intent): String =
  intent.getStringExtra(EXTRA_APP_VIEW)!!

private fun workflowType(intent: Intent): InGameSocialActivity.WorkflowType =
  intent
    .getStringExtra(EXTRA_WORKFLOW_TYPE)!!
    .let { InGameSocialActivity.WorkflowType.valueOf(it) }

/**
 * Nullable on purpose: onCreate turns a missing id into an early finish instead of a crash.
 */
private fun playerId(intent: Intent): String? =
  intent.getStringExtra(EXTRA_PLAYER_ID)
