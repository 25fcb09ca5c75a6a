/*
 * Packs the five strings into one MenuAboutGame value and posts it to the view model's
 * aboutGameLiveData for its observers.
 */
package com.netflix.mediaclient.ui.menu

internal class AboutGameInfoUpdate(
    private val viewModel: MenuSettingsViewModel,
    private val infoOne: String,
    private val infoTwo: String,
    private val infoThree: String,
    private val infoFour: String,
    private val infoFive: String,
) {
    fun post() {
        // postValue may be called from any thread; if several values are posted before the main
        // thread runs, observers see only the latest.
        viewModel.aboutGameLiveData.postValue(
            MenuAboutGame(
                infoOne,
                infoTwo,
                infoThree,
                infoFour,
                infoFive,
            )
        )
    }
}
