/*
 * Holds a fragment's content advisory as immutable values. Every field is nullable, including the
 * advisory itself and its list of reasons, so absent data stays null rather than failing.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class GameContentAdvisory(
  public val contentAdvisory: ContentAdvisory?,
) : Fragment.Data {
  public data class ContentAdvisory(
    public val certificationValue: String?,
    public val certificationRatingId: Int?,
    public val boardId: Int?,
    public val boardName: String?,
    public val i18nRating: String?,
    public val maturityLevel: Int?,
    public val reasons: List<Reason>?,
    public val maturityDescription: String?,
    public val shortDescription: String?,
  )

  public data class Reason(
    public val iconId: Int?,
    public val text: String?,
  )
}
