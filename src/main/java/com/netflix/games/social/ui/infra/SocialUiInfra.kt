package com.netflix.games.social.ui.infra

import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.provider.SocialRepoProvider

/** The social UI parts as the in-SDK notifications take them: the social repository. */
object SocialUiInfra {
    fun create(): SocialRepo = SocialRepoProvider.createSocialRepo()
}
