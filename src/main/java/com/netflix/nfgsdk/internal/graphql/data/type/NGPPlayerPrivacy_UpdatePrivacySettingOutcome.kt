package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPPlayerPrivacy_UpdatePrivacySettingOutcome {
  companion object {
    /**
     * Either of these two members may be returned, and no other type fits.
     */
    private val unionType: UnionType = UnionType("NGPPlayerPrivacy_UpdatePrivacySettingOutcome", UpdatePrivacySettingSuccess.type,
        NGPPlayerPrivacy_UpdatePrivacySettingError.type)

    val type: UnionType get() = unionType
  }
}
