package com.netflix.mediaclient.ui.auth.welcome

/** Where the kids welcome dialog gets its billboard image (implemented by [WelcomeRepositoryImpl]). */
interface WelcomeRepository {
    suspend fun fetchKidsImageUrl(): KidsImageUrlData
}

/** The kids billboard image: its URL (null when the server gave none) and how it is tracked. */
data class KidsImageUrlData(
    val url: String?,
    val trackingInfo: WelcomeBillboardTrackingInfo,
) {
    /** [url] under the name the dialog reads it by. */
    val imageUrl: String?
        get() = url
}
