/*
 * Holds the fixed list of open-source libraries the licences screen shows. Each entry is a License
 * record of display name, artifact id, source repository, licence name and licence link. The
 * shared Apache constants keep the repeated licence name and link identical across entries. A new
 * library is one more License line, placed where it should appear in the list.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

/** An open-source library the SDK ships with: its name, artifact, source and licence. */
data class License(
    val name: String,
    val artifactId: String,
    val sourceUrl: String,
    val licenseName: String,
    val licenseUrl: String,
)

/**
 * Used by every Apache-licensed entry, so the screen shows one spelling for all of them.
 */
private const val APACHE_2 = "Apache License 2.0"
/**
 * Paired with APACHE_2; entries under another licence pass their own name and link, as the Apollo
 * and Glide lines do.
 */
private const val APACHE_2_URL = "https://www.apache.org/licenses/LICENSE-2.0"

/** The open-source libraries in the SDK, in the order the licences screen lists them. */
val allLicenses: List<License> = listOf(
    License("Android Jetpack", "androidx", "https://github.com/androidx/androidx", APACHE_2, APACHE_2_URL),
    License("Apollo Kotlin", "com.apollographql.apollo", "https://github.com/apollographql/apollo-kotlin", "MIT License", "https://opensource.org/licenses/MIT"),
    License("Epoxy", "com.airbnb.android:epoxy", "https://github.com/airbnb/epoxy", APACHE_2, APACHE_2_URL),
    License("Glide", "com.github.bumptech.glide:glide", "https://github.com/bumptech/glide", "BSD, part MIT and Apache 2.0", "https://github.com/bumptech/glide/blob/master/LICENSE"),
    License("Gson", "com.google.code.gson:gson", "https://github.com/google/gson", APACHE_2, APACHE_2_URL),
    License("Kotlin Coroutines", "org.jetbrains.kotlinx:kotlinx-coroutines-core", "https://github.com/Kotlin/kotlinx.coroutines", APACHE_2, APACHE_2_URL),
    License("Material Components for Android", "com.google.android.material:material", "https://github.com/material-components/material-components-android", APACHE_2, APACHE_2_URL),
    License("OkHttp", "com.squareup.okhttp3:okhttp", "https://github.com/square/okhttp", APACHE_2, APACHE_2_URL),
    License("Volley", "com.android.volley:volley", "https://github.com/google/volley", APACHE_2, APACHE_2_URL),
)
