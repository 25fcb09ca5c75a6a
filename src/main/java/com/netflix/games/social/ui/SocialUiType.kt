package com.netflix.games.social.ui

/** How the social screens are shown: natively or in the social web app (the config's ngpSocialExperience). */
typealias SocialUiType = com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience
