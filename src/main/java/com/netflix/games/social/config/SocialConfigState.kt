package com.netflix.games.social.config

/** The release state of the current game the social web view was last given (its init config). */
object SocialConfigState {
    @Volatile
    var stateId: String? = null
        private set

    fun update(stateId: String?) {
        this.stateId = stateId
    }
}
