/*
 * Shows a game's detail page inside a fragment: its arguments carry a game id, an optional shared
 * metadata id and a tracking record as text, and these feed an activity-scoped view model that
 * fetches the game. A ComposeView renders an error, loading or full detail page from the view
 * model's Async state. The full page wires its buttons to the top-level helpers below. Those
 * helpers launch the installed game or open its store listing, share a link through the system
 * chooser, or replace the current activity with another game's details, reporting impressions and
 * plays through discoveryCl.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.injection.Injector
import com.netflix.injection.inject
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.provider.DiscoveryRepoProvider
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.gdp.compose.GameDetailErrorPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailLoadingPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailPage
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.util.GameDetailNavigator
import com.netflix.mediaclient.util.applyViewOptions
import com.netflix.nfgsdk.R

class GdpFragment : NetflixFragment() {
    private val discoveryRepo: DiscoveryRepo = DiscoveryRepoProvider.getDiscoveryRepo()
    /**
     * Lazy because requireActivity only succeeds once the fragment is attached; its first use is
     * inside setContent.
     */
    private val injector by lazy { Injector.forActivity(requireActivity()) }
    /**
     * Left public so the top-level helpers below can report plays through the fragment.
     */
    val discoveryCl = DiscoveryClImpl()
    /**
     * Assigned in onCreateView before setContent, so gdpContent can read it; any earlier read
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: GdpViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val gdpFragment = this
        // -1 only when there is no arguments bundle at all; a bundle without the key makes getInt
        // return 0.
        val gameId = arguments?.getInt("gameId") ?: -1
        val sharedMetadataUUID = arguments?.getString("sharedMetadataUUID")
        // The fallback keeps the game id and zeroes or empties every other field; it is used when
        // the argument is absent or fails to parse.
        val trackingInfo =
            trackingInfo() ?: GameTrackingInfo(
                gameId = gameId,
                cursor = "",
                modalityId = "",
                imaginaryTrackId = 0,
                order = 0,
                requestId = null,
                source = null
            )
        val viewModelFactory = GdpViewModelFactory(
            discoveryRepo = discoveryRepo,
            gameId = gameId,
            sharedMetadataUUID = sharedMetadataUUID,
        )
        // Scoped to the activity, so an existing GdpViewModel in that activity is returned and
        // this factory only runs when none exists yet.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(GdpViewModel::class.java)
        // Runs on every onCreateView, including when the view is recreated for the same fragment.
        viewModel.fetchGame()
        val composeView = ComposeView(requireContext()).apply {
            applyViewOptions(true, true, true, true, false, false, false)
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                injector.inject {
                    // Inside apply, this is the ComposeView itself; openSimilarGame later takes
                    // its context from it.
                    gdpContent(gdpFragment, trackingInfo, this)
                }
            }
        }
        return composeView
    }

    @Composable
    private fun gdpContent(gdpFragment: GdpFragment, trackingInfo: GameTrackingInfo, composeView: ComposeView) {
        // Collection pauses while the lifecycle is below STARTED, so state changes in the
        // background are only picked up on return.
        val gameState = viewModel.state.collectAsStateWithLifecycle()

        // Uninitialized is matched by equality rather than a type check.
        when (gameState.value) {
            is Async.Fail -> GameDetailErrorPage()
            is Async.Loading, Async.Uninitialized -> GameDetailLoadingPage()
            is Async.Success -> {
                // Keyed on the state value, so the impression is sent once per distinct Success
                // value, not on every recomposition.
                LaunchedEffect(gameState.value) {
                    discoveryCl.gdpImpressed(
                        trackingInfo = trackingInfo,
                        isInstalled = isInstalled(gameState.value.invoke()!!.packageName)
                    )
                }

                // The explicit cast is needed because a State's value cannot be smart-cast.
                with((gameState.value as Async.Success).invoke()) {
                    GameDetailPage(
                        portraitMarqueeUrl = portraitBillboardImageUrl,
                        landscapeMarqueeUrl = landscapeBillboardImageUrl,
                        appIconUrl = appIconImageUrl,
                        gameName = gameName,
                        subtitle = subGameName,
                        genre = moreGameDetails.genre,
                        isInstalled = isInstalled(packageName),
                        onPlayClick = {
                            launchOrOpenStore(gdpFragment, this, trackingInfo)
                        },
                        onShareClick = {
                            shareGame(this, gdpFragment)
                        },
                        synopsis = synopsis,
                        supplementalMessage = supplementalMessage,
                        gameModes = moreGameDetails.modes,
                        gameOrientation = orientation,
                        mediaList = mediaList,
                        similarGames = relatedGames,
                        onSimilarGameClick = { clickGame, position ->
                            openSimilarGame(gdpFragment, composeView, trackingInfo, clickGame, position)
                        },
                        advisory = advisory,
                        certificationDescription = certificationDescription,
                        moreGameDetailsData = moreGameDetails,
                        onBackButtonClicked = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                    )
                }
            }
        }

    }

    // Tracking info arrives as the string form of GameTrackingInfo; unparsable values are ignored
    private fun trackingInfo(): GameTrackingInfo? {
        // No argument returns null straight away, letting the caller build its fallback.
        val trackingInfo = arguments?.getString("trackingInfo") ?: return null
        return try {
            GameTrackingInfo.parse(trackingInfo)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Extending LogTag supplies the logTag the top-level helpers log with.
     */
    companion object : LogTag("GdpFragment") {
        const val TAG = "GdpFragment"

        fun newInstance(
            gameId: Int,
            sharedMetadataUUID: String?,
            trackingInfo: GameTrackingInfo?
        ): GdpFragment {
            val fragment = GdpFragment()
            val args = Bundle()
            args.putSerializable("gameId", gameId)
            args.putSerializable("sharedMetadataUUID", sharedMetadataUUID)
            // Stored as text for trackingInfo() to parse; a null record is stored as the text
            // "null".
            args.putSerializable("trackingInfo", trackingInfo.toString())
            fragment.arguments = args
            return fragment
        }
    }
}

private fun openSimilarGame(
    gdpFragment: GdpFragment,
    composeView: ComposeView,
    trackingInfo: GameTrackingInfo,
    similarGame: SimilarGame,
    position: Int
) {
    // The current activity is finished before the next game's details are opened from the compose
    // view's context.
    gdpFragment.requireActivity().finish()
    // The list position becomes imaginaryTrackId with order fixed at 0, while folderId and
    // gameOrderingContext carry over from the current tracking record.
    GameDetailNavigator.openGameDetails(
        composeView.context,
        similarGame.id,
        similarGame.sharedMetadataUUID,
        GameTrackingInfo(
            gameId = similarGame.id,
            cursor = similarGame.unifiedEntityId,
            modalityId = trackingInfo.folderId,
            imaginaryTrackId = position,
            order = 0,
            requestId = trackingInfo.gameOrderingContext,
            source = similarGame.artworkKey,
        )
    )
}

private fun shareGame(it: GameDetailPageData, gdpFragment: GdpFragment) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_SUBJECT, it.gameName)
        putExtra(
            Intent.EXTRA_TEXT,
            GameDetailNavigator.shareUrl(it.packageName, it.sharedMetadataUUID)
        )
        type = "text/plain"
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }

    val shareIntent =
        Intent.createChooser(sendIntent, it.packageName)
    gdpFragment.startActivity(shareIntent)
}

private fun launchOrOpenStore(gdpFragment: GdpFragment, it: GameDetailPageData, trackingInfo: GameTrackingInfo) {
    // Installation is judged by whether a launch intent exists for the package, the same test
    // isInstalled uses.
    if (gdpFragment.context?.packageManager?.getLaunchIntentForPackage(it.packageName) != null) {
        // if app is installed launch app
        gdpFragment.discoveryCl.gamePlayed(trackingInfo, true)
        val launchIntent =
            gdpFragment.requireActivity().packageManager.getLaunchIntentForPackage(it.packageName)
        // If the second lookup returns null, nothing is launched and nothing is logged.
        launchIntent?.let { intent ->
            intent.putExtra("source", it.packageName)
            intent.putExtra("sharedUuid", it.sharedUuid)
            intent.putExtra("sharedMetadataUuid", it.sharedMetadataUUID)
            gdpFragment.requireActivity().startActivity(intent)
            Log.d(GdpFragment.logTag, "launching done for ${it.packageName}")
        }
    } else {
        gdpFragment.discoveryCl.gamePlayed(trackingInfo, false)
        // A web URL is used, so any app that handles it, a store app or a browser, can open it.
        val playStoreIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=${it.packageName}")
        )
        // Without a matching activity a short toast is shown instead of starting one.
        if (playStoreIntent.resolveActivity(gdpFragment.requireActivity().packageManager) != null) {
            gdpFragment.requireActivity().startActivity(playStoreIntent)
        } else {
            Log.e(GdpFragment.logTag, "Unable to open browser")
            Toast.makeText(
                gdpFragment.requireContext(),
                R.string.browser_unavailable,
                Toast.LENGTH_SHORT
            ).show()
        }
        // Logged whether or not the store page actually opened.
        Log.d(GdpFragment.logTag, "launching play store for ${it.packageName}")
    }
}

/**
 * A detached fragment has no context, so the result is false.
 */
private fun GdpFragment.isInstalled(packageName: String): Boolean =
    context?.packageManager?.getLaunchIntentForPackage(packageName) != null
