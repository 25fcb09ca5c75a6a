/*
 * Builds the union descriptor for a language-save result, listing three member object types in
 * order: one success and two errors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SavePreferredLanguageOutcome {
  companion object {
    val type: UnionType = UnionType("NGPPlayer_SavePreferredLanguageOutcome",
        NGPPlayer_SavePreferredLanguageSuccess.type, SavePreferredLanguageError.type,
        NGPPlayer_PreferredLanguageInvalidError.type)
  }
}
