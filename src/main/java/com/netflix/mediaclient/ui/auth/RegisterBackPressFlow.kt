package com.netflix.mediaclient.ui.auth

/** What back does on the register screen (see SdkAuthViewModel.handleRegisterBack). */
enum class RegisterBackPressFlow {
    BACK_TO_LOGIN,
    BACK_TO_FINISH
}
