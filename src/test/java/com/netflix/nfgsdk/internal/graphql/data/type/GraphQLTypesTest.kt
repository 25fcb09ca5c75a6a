/*
 * Checks generated GraphQL schema types: how NGPGuestTransferExperience maps raw strings and
 * describes itself, and that the root QueryType descriptor is one shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class GraphQLTypesTest {
  @Test
  fun guestTransferExperienceParsesKnownAndFallsBackOnUnknown() {
    assertEquals("NGPGuestTransferExperience", NGPGuestTransferExperience.type.name)
    assertSame(NGPGuestTransferExperience.MERGEABLE, NGPGuestTransferExperience.fromRawValue("MERGEABLE"))
    // The match is exact: another case or an unknown value gives UNKNOWN__, never an exception.
    assertSame(NGPGuestTransferExperience.UNKNOWN__, NGPGuestTransferExperience.fromRawValue("mergeable"))
    // type.values lists only the two raw names in this order, without UNKNOWN__.
    assertEquals(listOf("MERGEABLE", "UNMERGEABLE"), NGPGuestTransferExperience.type.values)
  }

  @Test
  fun rootQueryTypeIsBuiltOnce() {
    assertEquals("Query", QueryType.type.name)
    // assertSame compares references, so two reads of type must give the same object.
    assertSame(QueryType.type, QueryType.type)
  }
}
