/*
 * Holds an account's owner GUID, an optional flag, its profiles and an optional membership status
 * as Apollo fragment data. Equality and hashing use all four fields. Each nested Profile pairs a
 * GraphQL __typename with its ProfileFields and is compared on both.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

public class AccountFields(
  public val ownerGuid: String,
  public val flag: Boolean?,
  public val profiles: List<Profile>,
  public val membershipStatus: MembershipStatus?
) : Fragment.Data {
  /**
   * Two instances are equal when all four fields are equal. Profiles are compared as lists, so the
   * same profiles in a different order make the objects unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccountFields) return false
    return ownerGuid == other.ownerGuid &&
        flag == other.flag &&
        profiles == other.profiles &&
        membershipStatus == other.membershipStatus
  }

  /**
   * Folds the field hashes with the usual multiplier of 31, in the same order that equals compares
   * them. A null flag or membershipStatus adds 0, so objects that are equal always get equal
   * hashes.
   */
  override fun hashCode(): Int {
    var result = ownerGuid.hashCode()
    result = 31 * result + (flag?.hashCode() ?: 0)
    result = 31 * result + profiles.hashCode()
    result = 31 * result + (membershipStatus?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "AccountFields(ownerGuid=$ownerGuid" +
      "" + flag +
      ", profiles=$profiles" +
      ", membershipStatus=$membershipStatus" +
      ")"

  /**
   * One entry of profiles. Its equality and hash cover both the __typename string and the nested
   * ProfileFields.
   */
  public class Profile(
    public val __typename: String,
    public val profileFields: ProfileFields
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Profile) return false
      return __typename == other.__typename &&
          profileFields == other.profileFields
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + profileFields.hashCode()
      return result
    }

    override fun toString(): String =
        "Profile(__typename=$__typename" +
        ", profileFields=$profileFields" +
        ")"
  }
}
