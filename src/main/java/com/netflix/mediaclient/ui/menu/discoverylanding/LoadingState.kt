package com.netflix.mediaclient.ui.menu.discoverylanding

/**
 * ERROR holds no cause, so callers must keep any error detail themselves.
 */
enum class LoadingState {
    /** Initial startup state  */
    INITIAL,

    /** Currently nothing happening */
    IDLE,

    /** Currently loading */
    LOADING,

    ERROR,
}
