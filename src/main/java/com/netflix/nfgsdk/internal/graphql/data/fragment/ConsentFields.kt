/*
 * Models a GraphQL consent fragment as Apollo fragment data: a key, required and pre-checked
 * flags, and a label.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class ConsentFields(
  public val consentKey: String,
  public val required: Boolean,
  public val label: Label?,
  public val isPreChecked: Boolean
) : Fragment.Data {
  /**
   * Label may be null; when present it always carries a locValue.
   */
  public data class Label(
    public val __typename: String,
    public val locValue: LocValue
  ) {
    public companion object {
      public const val STABLE: Int = 0
    }
  }

  public companion object {
    private var counter: Int = 0
  }
}
