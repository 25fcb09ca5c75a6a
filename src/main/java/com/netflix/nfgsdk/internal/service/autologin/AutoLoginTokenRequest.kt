package com.netflix.nfgsdk.internal.service.autologin

import com.netflix.nfgsdk.internal.request.autologin.AutoLoginTokenCreator

/** The auto-login token request ([AutoLoginTokenCreator]) as the game menu reads its answer. */
object AutoLoginTokenRequest {
    typealias Response = AutoLoginTokenCreator.Result
}
