package com.netflix.mediaclient.ui.auth

/** What back does on the login screen (see SdkAuthViewModel.handleLoginBack). */
enum class LoginBackPressFlow {
    NONE,
    BACK_TO_WELCOME_GUEST,
    BACK_TO_FINISH,
    BACK_TO_DISMISS
}
