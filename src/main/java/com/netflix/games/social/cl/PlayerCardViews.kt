package com.netflix.games.social.cl

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship

/** The player card's view for [relationship], as its events log it. */
fun clPlayerCardMainView(relationship: SocialRelationship): AppView = toAppView(relationship)
