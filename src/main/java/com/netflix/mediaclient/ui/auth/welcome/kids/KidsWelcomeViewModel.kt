/*
 * Holds the kids welcome billboard state as a StateFlow of Async values and starts the fetch as
 * soon as the view model is created. Each fetch first sets Loading, then launches the repository
 * call in viewModelScope and replaces the state with Success or Fail. A companion flag shared
 * across all instances swaps successful results for fixed test data. A bundled asset URL serves as
 * the default billboard.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.ui.auth.welcome.KidsImageUrlData
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepository
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class KidsWelcomeViewModel (private val repository: WelcomeRepository): ViewModel() {
    private val mutableKidsImageData: MutableStateFlow<Async<KidsImageUrlData>> =
        MutableStateFlow(Async.Uninitialized)

    /**
     * Read-only view for observers; only this class writes to the mutable flow.
     */
    val kidsImageData: StateFlow<Async<KidsImageUrlData>> = mutableKidsImageData

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below the flow field it writes.
     */
    init {
        fetchKidsImageUrl()
    }

    val defaultBillboardUrl: String
        get() = defaultImageUrl

    fun fetchKidsImageUrl() {
        mutableKidsImageData.value = Async.Loading()

        viewModelScope.launch {
            runCatching { repository.fetchKidsImageUrl() }
                .onSuccess { data ->
                    if (imageLoadSuccessOverride) {
                        mutableKidsImageData.value = getTestOverrideData()
                    } else {
                        mutableKidsImageData.value = Async.Success(data)
                    }
                }
                .onFailure {
                    // The caught error is dropped, and observers receive a new Exception with no
                    // message or cause.
                    mutableKidsImageData.value = Async.Fail(Exception())
                }
        }
    }

    // Fixed billboard data used when the image load result is overridden for tests
    private fun getTestOverrideData(): Async.Success<KidsImageUrlData> =
        Async.Success(
            KidsImageUrlData(
                defaultImageUrl,
                WelcomeBillboardTrackingInfo(
                    "game",
                    "nmLanding",
                    "imageKey",
                    "234",
                    "Game:1233",
                    "requestId",
                ),
            ),
        )

    companion object {
        // This flag is read when each fetch completes, not at construction, so changing it affects
        // fetches that are still in flight.
        var imageLoadSuccessOverride: Boolean = false
        const val defaultImageUrl = "file:///android_asset/welcome_screen_billboard.gif"
    }
}
