package com.netflix.games.social.db

/**
 * Why a social player is known to the current profile; stored in the db as part of a JSON list.
 */
enum class SocialEvidence {
  NONE,
  SAME_ACCOUNT,
}
