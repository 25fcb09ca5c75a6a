/*
 * Describes the selection tree of the login configuration query, which requests four root fields
 * in one round trip: the login configuration, the country list, corporate information under the
 * alias corporateInformation, and billboard artwork under the alias loginArtwork. Every localized
 * text goes through a value field bound to the shared "locale" variable, so one locale setting
 * decides the language of all returned strings. Nested lists are declared before the lists that
 * embed them, because object properties initialize in declaration order; moving a child below its
 * parent would leave null in the tree. loginConfig() is the only way out.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Image as Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionCorporateInformation as CorporateInformation
import com.netflix.nfgsdk.internal.graphql.data.type.ConsumerCountryType as Country
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionTextInputConfigurationType as InputFieldConstraints
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionActionConfigurationType as LabeledAction
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionLink as Link
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedFormattedStringTypes as LocalizedFormattedString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringTypes as LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionLoginConfigurationType as LoginConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as Query
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaConfiguration as RecaptchaConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity

/** Compiled selections of the login configuration query. */
object LoginConfigQuerySelections {
  /**
   * Both recaptcha fields are non-null, but the recaptchaConfiguration field holding them is
   * nullable, so a missing configuration arrives as null rather than as an object with empty
   * values.
   */
  private val recaptchaConfigurationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "siteKey",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timeoutMs",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * These are the length limits and validation pattern for the login id input; all are nullable,
   * so any constraint may be absent.
   */
  private val userLoginIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "minLength",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "maxLength",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "validationPattern",
      type = GraphQLString.type
    ).build()
  )

  /**
   * These are the same three fields as userLoginIdSelections, requested for the password input
   * under the same InputFieldConstraints type.
   */
  private val passwordSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "minLength",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "maxLength",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "validationPattern",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This is the locale-bound value of the guest-mode label; the locale argument definition comes
   * from LocalizedString, while its value is the operation variable "locale".
   */
  private val labelValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          LocalizedString.localeArgument()
        ).value(CompiledVariable("locale")).build()
      )).build()
  )

  /**
   * Only the label of the guest-mode action is requested.
   */
  private val startGuestModeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = LocalizedString.type
    ).selections(labelValueSelections).build()
  )

  /**
   * The welcome description passes two arguments: the format is fixed to the literal MARKDOWN, so
   * callers cannot choose it, and the locale comes from the variable like every other localized
   * text.
   */
  private val welcomeDescriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          LocalizedFormattedString.formatArgument()
        ).value("MARKDOWN").build(),
        CompiledArgument.Builder(
          LocalizedFormattedString.localeArgument()
        ).value(CompiledVariable("locale")).build()
      )).build()
  )

  /**
   * This has the same locale-bound value shape as labelValueSelections, kept as its own list for
   * the sign-in label.
   */
  private val signInLabelValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          LocalizedString.localeArgument()
        ).value(CompiledVariable("locale")).build()
      )).build()
  )

  private val signInSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = LocalizedString.type
    ).selections(signInLabelValueSelections).build()
  )

  /**
   * These are the fields of ngpLoginConfiguration; only flowKey is non-null, so a present
   * configuration must carry a flowKey while every other entry may be null. userLoginId and
   * password share InputFieldConstraints but take separate child lists.
   */
  private val loginConfigFieldsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "flowKey",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "recaptchaConfiguration",
      type = RecaptchaConfiguration.type
    ).selections(recaptchaConfigurationSelections).build(),
    CompiledField.Builder(
      name = "userLoginId",
      type = InputFieldConstraints.type
    ).selections(userLoginIdSelections).build(),
    CompiledField.Builder(
      name = "password",
      type = InputFieldConstraints.type
    ).selections(passwordSelections).build(),
    CompiledField.Builder(
      name = "supportsSignup",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "startGuestMode",
      type = LabeledAction.type
    ).selections(startGuestModeSelections).build(),
    CompiledField.Builder(
      name = "welcomeDescription",
      type = LocalizedFormattedString.type
    ).selections(welcomeDescriptionSelections).build(),
    CompiledField.Builder(
      name = "signIn",
      type = LabeledAction.type
    ).selections(signInSelections).build()
  )

  /**
   * This is the localized country name value, bound to the same locale variable.
   */
  private val nameValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          LocalizedString.localeArgument()
        ).value(CompiledVariable("locale")).build()
      )).build()
  )

  /**
   * Among the per-country fields, code is the only non-null one; phoneCodePrefix and the localized
   * name may be absent.
   */
  private val countrySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "phoneCodePrefix",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = LocalizedString.type
    ).selections(nameValueSelections).build()
  )

  /**
   * contentLines, ctaButtonLabel, footerLines, link labels and title each get a separate but
   * identical locale-bound value list, declared here before corporateInformationSelections uses
   * them.
   */
  private val contentLinesValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          LocalizedString.localeArgument()
        ).value(CompiledVariable("locale")).build()
      )).build()
  )

  private val ctaButtonValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          LocalizedString.localeArgument()
        ).value(CompiledVariable("locale")).build()
      )).build()
  )

  private val footerLinesValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          LocalizedString.localeArgument()
        ).value(CompiledVariable("locale")).build()
      )).build()
  )

  private val linkLabelValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          LocalizedString.localeArgument()
        ).value(CompiledVariable("locale")).build()
      )).build()
  )

  /**
   * Each link has a non-null url and a nullable localized label.
   */
  private val linksSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = LocalizedString.type
    ).selections(linkLabelValueSelections).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val titleValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          LocalizedString.localeArgument()
        ).value(CompiledVariable("locale")).build()
      )).build()
  )

  /**
   * Nullability differs by field: LocalizedString.type.notNull().list() is a nullable list of
   * non-null entries, so contentLines may be null but never contains a null line; ctaButtonLabel
   * and title are single nullable strings.
   */
  private val corporateInformationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contentLines",
      type = LocalizedString.type.notNull().list()
    ).selections(contentLinesValueSelections).build(),
    CompiledField.Builder(
      name = "ctaButtonLabel",
      type = LocalizedString.type
    ).selections(ctaButtonValueSelections).build(),
    CompiledField.Builder(
      name = "footerLines",
      type = LocalizedString.type.notNull().list()
    ).selections(footerLinesValueSelections).build(),
    CompiledField.Builder(
      name = "links",
      type = Link.type.notNull().list()
    ).selections(linksSelections).build(),
    CompiledField.Builder(
      name = "title",
      type = LocalizedString.type
    ).selections(titleValueSelections).build()
  )

  /**
   * Only the url of the image is requested.
   */
  private val artworkUrlSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The artwork argument is a literal object, not a variable: artworkType GAME_BILLBOARD and
   * format WEBP are fixed in the query, so changing the image kind means editing this map.
   */
  private val loginArtworkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "artwork",
      type = Artwork.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          UnifiedEntity.paramsArgumentDefinition()
        ).value(mapOf(
          "artworkType" to "GAME_BILLBOARD",
          "format" to "WEBP"
        )).build()
      ))
     .selections(artworkUrlSelections).build()
  )

  /**
   * Because of its alias, unifiedEntities is read back under the key loginArtwork. Its type,
   * list().notNull(), is the reverse of the other lists: the list itself is non-null, but its
   * entries may be null. Its argument wraps the "gameId" variable in a one-element list, so a
   * single id is sent as a list value. acquisitionCorporateInformation likewise comes back under
   * corporateInformation.
   */
  private val loginConfigSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLoginConfiguration",
      type = LoginConfiguration.type
    ).selections(loginConfigFieldsSelections).build(),
    CompiledField.Builder(
      name = "countries",
      type = Country.type.notNull().list()
    ).selections(countrySelections).build(),
    CompiledField.Builder(
      name = "acquisitionCorporateInformation",
      type = CorporateInformation.type
    ).alias("corporateInformation").selections(corporateInformationSelections).build(),
    CompiledField.Builder(
      name = "unifiedEntities",
      type = UnifiedEntity.type.list().notNull()
    ).alias("loginArtwork").arguments(listOf(
        CompiledArgument.Builder(
          Query.setIsValid()
        ).value(listOf(CompiledVariable("gameId"))).build()
      )).selections(loginArtworkSelections).build()
  )

  /**
   * Returns the same prebuilt list on each call.
   */
  @JvmStatic
  public fun loginConfig(): List<CompiledSelection> = loginConfigSelections
}
