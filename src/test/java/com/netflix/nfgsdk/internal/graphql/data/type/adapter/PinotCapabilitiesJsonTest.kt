/*
 * Checks that OptionsInputAdapter writes a PinotGamesSdkHomeRequestOptionsInput, four levels of
 * nested capability inputs, into the JSON shape the schema names. Each level is built bottom up,
 * starting with the entity treatment, and each parent wraps its child in Optional.present. The
 * whole tree is then written with buildJsonString and compared with one expected string, so key
 * names, nesting and key order are all fixed by the assertion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.buildJsonString
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityKind
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesGamesSdkHomePageInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotBackgroundKind
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBoxShotEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBySectionInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesByEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBySectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPageBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesCarouselSectionInput
import org.junit.Assert.assertEquals
import org.junit.Test

class PinotCapabilitiesJsonTest {
  @Test
  fun homePageOptionsWriteEachCapabilityLevelUnderItsSchemaField() {
    // page -> section (carousel) -> section treatment (standard) -> entity treatment (box shot)
    val entity = PinotCapabilitiesBoxShotEntityTreatmentInput(
        base = Optional.present(PinotCapabilitiesEntityTreatmentBaseInput(
            canHandleEntityKinds = Optional.present(listOf(PinotEntityKind.GAME)))))
    // The section treatment holds the entity level under
    // capabilitiesByEntityTreatment.pinotBoxShot inside its base. canHandleBackgroundKinds sits
    // beside base, so in the JSON it follows the closed base object.
    val sectionTreatment = PinotCapabilitiesStandardSectionTreatmentInput(
        base = Optional.present(PinotCapabilitiesSectionTreatmentBaseInput(
            capabilitiesByEntityTreatment = Optional.present(PinotCapabilitiesByEntityTreatmentInput(
                pinotBoxShot = Optional.present(entity))),
            maxTotalEntities = Optional.present(10))),
        canHandleBackgroundKinds = Optional.present(listOf(PinotBackgroundKind.STANDARD_RADIAL_GRADIENT)))
    // The carousel section carries only a base, and the treatment is keyed pinotStandard under
    // capabilitiesBySectionTreatment.
    val section = PinotCapabilitiesCarouselSectionInput(base = Optional.present(PinotCapabilitiesSectionBaseInput(
        capabilitiesBySectionTreatment = Optional.present(PinotCapabilitiesBySectionTreatmentInput(
            pinotStandard = Optional.present(sectionTreatment))))))
    // path is passed as a plain String rather than an Optional, and it is written after
    // pageCapabilities.
    val options = PinotGamesSdkHomeRequestOptionsInput(
        pageCapabilities = Optional.present(PinotCapabilitiesGamesSdkHomePageInput(base = Optional.present(
            PinotCapabilitiesPageBaseInput(
                capabilitiesBySection = Optional.present(PinotCapabilitiesBySectionInput(
                    pinotCarousel = Optional.present(section))),
                maxTotalSections = Optional.present(5))))),
        path = "/games")

    // Enum lists such as GAME and STANDARD_RADIAL_GRADIENT are written as their raw names inside
    // JSON arrays.
    val json = buildJsonString {
      OptionsInputAdapter.obj().toJson(this, CustomScalarAdapters.Empty, options)
    }

    // The expected string fixes key order too: maxTotalEntities follows
    // capabilitiesByEntityTreatment, and maxTotalSections follows capabilitiesBySection. Fields
    // left unset produce no key, so only the fields set above appear.
    assertEquals(
        "{\"pageCapabilities\":{\"base\":{\"capabilitiesBySection\":{\"pinotCarousel\":{\"base\":" +
            "{\"capabilitiesBySectionTreatment\":{\"pinotStandard\":{\"base\":" +
            "{\"capabilitiesByEntityTreatment\":{\"pinotBoxShot\":{\"base\":" +
            "{\"canHandleEntityKinds\":[\"GAME\"]}}},\"maxTotalEntities\":10}," +
            "\"canHandleBackgroundKinds\":[\"STANDARD_RADIAL_GRADIENT\"]}}}}},\"maxTotalSections\":5}}," +
            "\"path\":\"/games\"}",
        json)
  }
}
