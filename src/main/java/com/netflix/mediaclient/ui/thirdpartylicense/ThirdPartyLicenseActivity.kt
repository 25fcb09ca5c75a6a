/*
 * Shows a full-screen Compose list of open-source licenses under a top bar whose back arrow closes
 * the screen. onCreate builds the UI once: the activity host, then the theme, then a scaffold,
 * then a LazyColumn that draws one LicenseItem for each entry in allLicenses. Callers open the
 * screen through the companion's startActivity, which attaches a generated session key to the
 * intent first. A preview draws only the first entry with the same theme and surface color.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.netflix.activity.ActivityHost
import com.netflix.activity.ProvideActivityHost
import com.netflix.cl.model.AppView
import com.netflix.design.theme.AppTheme
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.compose.getColor
import com.netflix.hawkins.consumer.tokens.values.colorValue
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.compose.contrib.component.HawkinsScaffold
import com.netflix.nfgsdk.R

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class ThirdPartyLicenseActivity : SdkBaseActivity() {
    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.SignUpInfoActivity
    /**
     * Lazy, so the host is first built when setContent's block runs, which is after super.onCreate
     * has finished.
     */
    private val activitySet by lazy { ActivityHost.from(this) }
    override fun getUiScreen(): AppView
        = AppView.signupPrompt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Wraps the whole tree so every composable below can read this activity's host.
            ProvideActivityHost(activitySet) {
                AppTheme {
                    // The scaffold hands its inner padding to the LazyColumn as contentPadding, so
                    // the first item starts below the top bar and is not drawn underneath it.
                    HawkinsScaffold(topBar = {
                        TopAppBar(
                            title = { Text(stringResource(R.string.open_source_licenses_title)) },
                            navigationIcon = {
                                IconButton(onClick = {
                                    finish()
                                }) {
                                    Icon(
                                        Icons.AutoMirrored.Filled.ArrowBack,
                                        stringResource(R.string.back_arrow_content_description),
                                    )
                                }
                            },
                        )
                    }) { values ->
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(getColor(colorValue(ColorTokens.Surface.Default))),
                            contentPadding = values,
                            verticalArrangement = Arrangement.spacedBy(24.dp),
                        ) {
                            // Draws one LicenseItem per entry in list order, with 24dp between
                            // entries. If allLicenses is empty, only the bar and the surface
                            // background show.
                            items(allLicenses) { license ->
                                LicenseItem(license)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports that closing this screen ends its UI flow.
     */
    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    companion object {
        /**
         * Pass newTask = true when context is not an Activity. Android requires
         * FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
         */
        fun startActivity(context: Context, newTask: Boolean = false, netflixActivitySessionKey: String) {
            val intent = Intent(context, ThirdPartyLicenseActivity::class.java)

            if (newTask) {
                // Plain assignment rather than a bitwise or. This is fine here because the intent
                // has no flags yet.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            // The key is run through the generator, not attached as given, and it must be added
            // before startActivity sends the intent.
            NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate(netflixActivitySessionKey))
            context.startActivity(intent)
        }
    }
}

// Shows the first license entry on the surface background
@Preview
@Composable
private fun firstLicenseBox() {
    AppTheme {
        Box(
            modifier = Modifier
                .background(getColor(colorValue(ColorTokens.Surface.Default))),
            contentAlignment = Alignment.TopStart,
        ) {
            // first() throws NoSuchElementException if allLicenses is empty.
            LicenseItem(allLicenses.first())
        }
    }
}
