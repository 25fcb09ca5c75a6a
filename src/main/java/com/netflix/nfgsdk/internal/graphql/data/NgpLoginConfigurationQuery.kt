/*
 * Defines a GraphQL query for Apollo that takes a game id and a locale, together with the typed
 * response tree that the query's adapters produce. The query object supplies a fixed operation id,
 * the document text and the operation name. It hands variable writing to
 * NgpLoginConfigurationQueryVariablesAdapter, response reading to
 * NgpLoginConfigurationAdapters.DataAdapter, and the compiled selection tree to
 * LoginConfigQuerySelections. Every nested class is a read-only holder with value-based equals and
 * hashCode, so two queries or two parsed responses compare by content and not by identity.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginConfigurationAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginConfigurationQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LoginConfigQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Fetches the login configuration for a specific game.
 */
class NgpLoginConfigurationQuery(val gameId: String, val locale: String) : Query<NgpLoginConfigurationQuery.Data> {
  /**
   * Returns a constant that does not depend on gameId or locale, so every instance reports the
   * same operation id whatever its variables are.
   */
  override fun id(): String {
    return "65332adb-cb99-4d99-bc04-7b592153b545"
  }

  /**
   * Delegates to the companion's documentText so the same text can also be read without a query
   * instance.
   */
  override fun document(): String {
    return documentText()
  }

  /**
   * Must match the operation name declared at the start of documentText, which is "query
   * NgpLoginConfiguration(...)".
   */
  override fun name(): String {
    return "NgpLoginConfiguration"
  }

  /**
   * withDefaultValues is not used here; the adapter receives the whole query and reads gameId and
   * locale from it, which fill the $gameId and $locale variables of the document.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    NgpLoginConfigurationQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the field-by-field DataAdapter so that it also handles the enclosing JSON object
   * of the response's data member.
   */
  override fun adapter(): Adapter<Data> {
    return NgpLoginConfigurationAdapters.DataAdapter.obj()
  }

  /**
   * Builds a root field named "data" of the schema's query type, with its child selections taken
   * from LoginConfigQuerySelections. These selections have to describe the same fields and aliases
   * as documentText.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", QueryType.type)
      .selections(LoginConfigQuerySelections.loginConfig()).build()
  }

  /**
   * Two queries are equal only when both gameId and locale match, which is the same pair of values
   * that hashCode combines.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is NgpLoginConfigurationQuery) return false

    if (gameId != other.gameId) return false

    if (locale != other.locale) return false

    return true
  }

  /**
   * Uses the usual 31-multiplier fold; for example, gameId "a" (hash 97) and locale "b" (hash 98)
   * give 31 * 97 + 98 = 3105.
   */
  override fun hashCode(): Int {
    var result = gameId.hashCode()
    result = 31 * result + locale.hashCode()
    return result
  }

  override fun toString(): String = "NgpLoginConfigurationQuery(gameId=${gameId}, locale=${locale})"

  /**
   * NgpLoginConfigurationQuery
   *
   * @param ngpLoginConfiguration login configuration for the game
   * @param countries list of countries
   */
  class Data(
    val ngpLoginConfiguration: NgpLoginConfiguration?,
    val countries: List<Country>?,
    val corporateInformation: CorporateInformation?,
    val loginArtwork: List<LoginArtwork?>,
  ) : Query.Data {
    /**
     * Compares all four response fields. The lists use List equality, so two responses with the
     * same countries in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (ngpLoginConfiguration != other.ngpLoginConfiguration) return false

      if (countries != other.countries) return false

      if (corporateInformation != other.corporateInformation) return false

      if (loginArtwork != other.loginArtwork) return false

      return true
    }

    /**
     * A null field adds 0 before the next multiply, while loginArtwork is non-null and is hashed
     * directly; a response with all three nullable fields null and an empty loginArtwork list
     * hashes to 31 * (31 * (31 * 0 + 0) + 0) + 1 = 1.
     */
    override fun hashCode(): Int {
      var result = ngpLoginConfiguration?.hashCode() ?: 0
      result = 31 * result + (countries?.hashCode() ?: 0)
      result = 31 * result + (corporateInformation?.hashCode() ?: 0)
      result = 31 * result + loginArtwork.hashCode()
      return result
    }

    override fun toString(): String =
      "Data(ngpLoginConfiguration=${ngpLoginConfiguration}, countries=${countries}, corporateInformation=${corporateInformation}, loginArtwork=${loginArtwork})"

    companion object {
      internal const val INDEX = 8
    }
  }

  /**
   * code is the only non-null member. name is a wrapper whose value the document asks for in the
   * query's locale, so the same country can carry different names under different locales.
   */
  class Country(
    val phoneCodePrefix: String?,
    val code: String,
    val name: Name?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Country) return false

      if (phoneCodePrefix != other.phoneCodePrefix) return false

      if (code != other.code) return false

      if (name != other.name) return false

      return true
    }

    override fun hashCode(): Int {
      var result = phoneCodePrefix?.hashCode() ?: 0
      result = 31 * result + code.hashCode()
      result = 31 * result + (name?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "Country(phoneCodePrefix=${phoneCodePrefix}, code=${code}, name=${name})"

    companion object {
      internal const val INDEX = 0
    }
  }

  /**
   * Its value is requested with the locale argument and may still be null, so callers need a
   * fallback, for example the Country code.
   */
  class Name(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Name) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Name(value=${value})"

    companion object {
      internal const val INDEX = 0
    }
  }

  /**
   * The document fills the loginArtwork list from unifiedEntities with a one-element id list
   * holding $gameId, so a response usually carries zero or one entry, and an entry itself may be
   * null.
   */
  class LoginArtwork(
    val artwork: Artwork?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is LoginArtwork) return false

      if (artwork != other.artwork) return false

      return true
    }

    override fun hashCode(): Int = artwork?.hashCode() ?: 0

    override fun toString(): String = "LoginArtwork(artwork=${artwork})"

    companion object {
      internal const val INDEX = 0
    }
  }

  /**
   * url is the only member and is nullable. The document requests it with artworkType
   * GAME_BILLBOARD and format WEBP.
   */
  class Artwork(
    val url: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Artwork) return false

      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int = url?.hashCode() ?: 0

    override fun toString(): String = "Artwork(url=${url})"

    companion object {
      internal const val INDEX = 0
    }
  }

  /**
   * Filled from the schema field acquisitionCorporateInformation through the corporateInformation
   * alias. All five members are nullable, and each text member wraps a value requested in the
   * query's locale.
   */
  class CorporateInformation(
    val contentLines: List<ContentLine>?,
    val ctaButtonLabel: CtaButtonLabel?,
    val footerLines: List<FooterLine>?,
    val links: List<Link>?,
    val title: Title?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is CorporateInformation) return false

      if (contentLines != other.contentLines) return false

      if (ctaButtonLabel != other.ctaButtonLabel) return false

      if (footerLines != other.footerLines) return false

      if (links != other.links) return false

      if (title != other.title) return false

      return true
    }

    override fun hashCode(): Int {
      var result = contentLines?.hashCode() ?: 0
      result = 31 * result + (ctaButtonLabel?.hashCode() ?: 0)
      result = 31 * result + (footerLines?.hashCode() ?: 0)
      result = 31 * result + (links?.hashCode() ?: 0)
      result = 31 * result + (title?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "CorporateInformation(contentLines=${contentLines}, ctaButtonLabel=${ctaButtonLabel}, footerLines=${footerLines}, links=${links}, title=${title})"

    companion object {
      internal const val INDEX = 8
    }
  }

  /**
   * One localized body line; the order in CorporateInformation.contentLines is kept as received
   * and counts toward equality.
   */
  class ContentLine(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is ContentLine) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "ContentLine(value=${value})"

    companion object {
      internal const val INDEX = 0
    }
  }

  class CtaButtonLabel(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is CtaButtonLabel) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "CtaButtonLabel(value=${value})"

    companion object {
      internal const val INDEX = 0
    }
  }

  class FooterLine(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is FooterLine) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "FooterLine(value=${value})"

    companion object {
      internal const val INDEX = 0
    }
  }

  /**
   * url is non-null and label is nullable; the hash starts from 0 when label is null, so for a
   * null label the result is just 31 * 0 + url.hashCode().
   */
  class Link(
    val label: LinkLabel?,
    val url: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Link) return false

      if (label != other.label) return false

      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      var result = label?.hashCode() ?: 0
      result = 31 * result + url.hashCode()
      return result
    }

    override fun toString(): String = "Link(label=${label}, url=${url})"

    companion object {
      internal const val INDEX = 0
    }
  }

  class Title(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Title) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Title(value=${value})"

    companion object {
      internal const val INDEX = 0
    }
  }

  /**
   * flowKey is the only non-null member. The four members annotated as deprecated with the message
   * "Experimental" only raise compiler warnings when read, so existing callers still build.
   */
  class NgpLoginConfiguration(
    val flowKey: String,
    val recaptchaConfiguration: RecaptchaConfiguration?,
    val userLoginId: UserLoginId?,
    val password: Password?,
    @Deprecated(
      message = "Experimental",
      level = DeprecationLevel.WARNING,
    )
    val supportsSignup: Boolean?,
    @Deprecated(
      message = "Experimental",
      level = DeprecationLevel.WARNING,
    )
    val startGuestMode: StartGuestMode?,
    @Deprecated(
      message = "Experimental",
      level = DeprecationLevel.WARNING,
    )
    val welcomeDescription: WelcomeDescription?,
    @Deprecated(
      message = "Experimental",
      level = DeprecationLevel.WARNING,
    )
    val signIn: SignIn?,
  ) {
    /**
     * All eight members, including the deprecated ones, take part in equality, so two
     * configurations that differ only in supportsSignup are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is NgpLoginConfiguration) return false

      if (flowKey != other.flowKey) return false

      if (recaptchaConfiguration != other.recaptchaConfiguration) return false

      if (userLoginId != other.userLoginId) return false

      if (password != other.password) return false

      if (supportsSignup != other.supportsSignup) return false

      if (startGuestMode != other.startGuestMode) return false

      if (welcomeDescription != other.welcomeDescription) return false

      if (signIn != other.signIn) return false

      return true
    }

    override fun hashCode(): Int {
      var result = flowKey.hashCode()
      result = 31 * result + (recaptchaConfiguration?.hashCode() ?: 0)
      result = 31 * result + (userLoginId?.hashCode() ?: 0)
      result = 31 * result + (password?.hashCode() ?: 0)
      result = 31 * result + (supportsSignup?.hashCode() ?: 0)
      result = 31 * result + (startGuestMode?.hashCode() ?: 0)
      result = 31 * result + (welcomeDescription?.hashCode() ?: 0)
      result = 31 * result + (signIn?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "NgpLoginConfiguration(flowKey=${flowKey}, recaptchaConfiguration=${recaptchaConfiguration}, userLoginId=${userLoginId}, password=${password}, supportsSignup=${supportsSignup}, startGuestMode=${startGuestMode}, welcomeDescription=${welcomeDescription}, signIn=${signIn})"

    companion object {
      internal const val INDEX = 0
    }
  }

  /**
   * Both members are non-null, so the adapter needs siteKey and timeoutMs to be present whenever
   * recaptchaConfiguration itself is non-null.
   */
  class RecaptchaConfiguration(
    val siteKey: String,
    val timeoutMs: Int,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is RecaptchaConfiguration) return false

      if (siteKey != other.siteKey) return false

      if (timeoutMs != other.timeoutMs) return false

      return true
    }

    override fun hashCode(): Int {
      var result = siteKey.hashCode()
      result = 31 * result + timeoutMs.hashCode()
      return result
    }

    override fun toString(): String =
      "RecaptchaConfiguration(siteKey=${siteKey}, timeoutMs=${timeoutMs})"

    companion object {
      internal const val INDEX = 0
    }
  }

  /**
   * The length bounds and validationPattern are nullable and are only carried here; nothing in
   * this class checks a login id against them.
   */
  class UserLoginId(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is UserLoginId) return false

      if (minLength != other.minLength) return false

      if (maxLength != other.maxLength) return false

      if (validationPattern != other.validationPattern) return false

      return true
    }

    override fun hashCode(): Int {
      var result = minLength?.hashCode() ?: 0
      result = 31 * result + (maxLength?.hashCode() ?: 0)
      result = 31 * result + (validationPattern?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "UserLoginId(minLength=${minLength}, maxLength=${maxLength}, validationPattern=${validationPattern})"

    companion object {
      internal const val INDEX = 0
    }
  }

  /**
   * Password has the same shape as UserLoginId but is a separate type, so a Password never equals
   * a UserLoginId with identical values, because equals tests "other !is Password".
   */
  class Password(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Password) return false

      if (minLength != other.minLength) return false

      if (maxLength != other.maxLength) return false

      if (validationPattern != other.validationPattern) return false

      return true
    }

    override fun hashCode(): Int {
      var result = minLength?.hashCode() ?: 0
      result = 31 * result + (maxLength?.hashCode() ?: 0)
      result = 31 * result + (validationPattern?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "Password(minLength=${minLength}, maxLength=${maxLength}, validationPattern=${validationPattern})"

    companion object {
      internal const val INDEX = 0
    }
  }

  /**
   * Wraps a single localized label; both the wrapper and its label can be null independently.
   */
  class StartGuestMode(
    val label: StartGuestModeLabel?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is StartGuestMode) return false

      if (label != other.label) return false

      return true
    }

    override fun hashCode(): Int = label?.hashCode() ?: 0

    override fun toString(): String = "StartGuestMode(label=${label})"

    companion object {
      internal const val INDEX = 0
    }
  }

  class StartGuestModeLabel(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is StartGuestModeLabel) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    /**
     * The printed name is "Label" rather than the class name. SignInLabel and LinkLabel print as
     * "Label1" and "Label2", so log lines have to be mapped back to these classes by hand.
     */
    override fun toString(): String = "Label(value=${value})"

    companion object {
      internal const val INDEX = 0
    }
  }

  /**
   * The document requests this value with format: MARKDOWN as well as the locale, so the string
   * arrives in that format.
   */
  class WelcomeDescription(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is WelcomeDescription) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "WelcomeDescription(value=${value})"

    companion object {
      internal const val INDEX = 0
    }
  }

  /**
   * Mirrors StartGuestMode: an optional wrapper around an optional localized label.
   */
  class SignIn(
    val label: SignInLabel?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is SignIn) return false

      if (label != other.label) return false

      return true
    }

    override fun hashCode(): Int = label?.hashCode() ?: 0

    override fun toString(): String = "SignIn(label=${label})"

    companion object {
      internal const val INDEX = 0
    }
  }

  class SignInLabel(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is SignInLabel) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Label1(value=${value})"

    companion object {
      internal const val INDEX = 0
    }
  }

  class LinkLabel(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is LinkLabel) return false

      if (value != other.value) return false

      return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Label2(value=${value})"

    companion object {
      internal const val INDEX = 0
    }
  }

  /**
   * The backslash before each dollar sign keeps Kotlin from treating $gameId and $locale as string
   * templates, so the GraphQL variables reach the server literally. $gameId is declared as ID! and
   * is used only inside the unifiedEntities id list, while $locale is passed to every localized
   * value. The aliases corporateInformation and loginArtwork must keep the same names as the Data
   * members, and the selection set must stay consistent with LoginConfigQuerySelections and the
   * adapters.
   */
  companion object {
    fun documentText():
        String =
      "query NgpLoginConfiguration(\$gameId: ID!, \$locale: String!) { ngpLoginConfiguration { flowKey recaptchaConfiguration { siteKey timeoutMs } userLoginId { minLength maxLength validationPattern } password { minLength maxLength validationPattern } supportsSignup startGuestMode { label { value(locale: \$locale) } } welcomeDescription { value(format: MARKDOWN, locale: \$locale) } signIn { label { value(locale: \$locale) } } } countries { phoneCodePrefix code name { value(locale: \$locale) } } corporateInformation: acquisitionCorporateInformation { contentLines { value(locale: \$locale) } ctaButtonLabel { value(locale: \$locale) } footerLines { value(locale: \$locale) } links { label { value(locale: \$locale) } url } title { value(locale: \$locale) } } loginArtwork: unifiedEntities(unifiedEntityIds: [\$gameId]) { artwork(params: { artworkType: GAME_BILLBOARD format: WEBP } ) { url } } }"
  }
}
