/*
 * The places a parental gate can be shown from, one per constant.
 */
package com.netflix.cl.model.game.mobile;

public enum ParentalGateLocation {
    apiInitiated,
    appOpen,
    helpPage,
    learnMore,
    menu,
    privacyPolicy,
    resetPassword,
    signIn,
    signUp
}
