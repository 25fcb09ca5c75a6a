/*
 * Converts the JSON response of NgpLoginConfigurationQuery into its nested Kotlin model classes
 * and back, with one stateless adapter object per response type. DataAdapter reads the root and
 * hands each nested object to the adapter for its type, wrapped by Apollo's obj(), list() and
 * nullable() combinators, so control goes down from the root through login configuration,
 * countries, corporate information and artwork to the single-string leaf objects. Every fromJson
 * has the same shape: locals start as null, a selectName loop fills them by index into the
 * adapter's NAMES list, and the model is built after the loop, with missingField thrown for fields
 * that must be present. Each toJson writes the same keys in NAMES order, nulls included. Apart
 * from the immutable NAMES lists, no state is kept between calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * JSON adapters for the response objects of [NgpLoginConfigurationQuery].
 */
object NgpLoginConfigurationAdapters {
  /**
   * Reads and writes Artwork objects, whose only key is url; ArtworkAdapter delegates each nested
   * artwork field here.
   */
  object UrlAdapter : Adapter<NgpLoginConfigurationQuery.Artwork> {
    const val TYPE_ID: Int = 8

    /**
     * Keys this adapter recognises; the index selectName returns is a position in this list, so
     * the when branches below must stay in the same order as these entries.
     */
    private val NAMES: List<String> = listOf("url")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.Artwork {
      // Starts as null, so an object with no url key and one with url set to null give the same
      // result: both {} and {"url": null} become Artwork(null).
      var url: String? = null
      // Reads one known key per pass. There is no beginObject or endObject here because the obj()
      // wrapper in the parent adapter opens and closes the object around this call.
      while (true) {
        // Any result that is not a listed index, such as the one selectName gives when the object
        // has no more keys, ends the loop. A repeated url key overwrites the earlier value.
        when (reader.selectName(NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Artwork(
        url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Artwork
    ) {
      // Writes only the field, not the braces; beginObject and endObject come from obj() in the
      // parent adapter that calls this one.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads and writes one entry of CorporateInformation.contentLines, an object holding a single
   * nullable value string.
   */
  object ContentLineAdapter : Adapter<NgpLoginConfigurationQuery.ContentLine> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.ContentLine {
      var value: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // The nullable string adapter accepts a JSON null here and stores it as null, the same
          // result as when the key is absent.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.ContentLine(
        value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.ContentLine
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Builds CorporateInformation from five keys, each handed to a smaller adapter. None is
   * required, so an empty object gives a model whose fields are all null.
   */
  object CorporateInformationAdapter : Adapter<NgpLoginConfigurationQuery.CorporateInformation> {
    const val TYPE_ID: Int = 8

    /**
     * Order fixes the when indices below: 0 contentLines, 1 ctaButtonLabel, 2 footerLines, 3
     * links, 4 title.
     */
    private val NAMES: List<String> = listOf("contentLines", "ctaButtonLabel", "footerLines", "links", "title")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.CorporateInformation {
      var contentLines: List<NgpLoginConfigurationQuery.ContentLine>? = null
      var ctaButtonLabel: NgpLoginConfigurationQuery.CtaButtonLabel? = null
      var footerLines: List<NgpLoginConfigurationQuery.FooterLine>? = null
      var links: List<NgpLoginConfigurationQuery.Link>? = null
      var title: NgpLoginConfigurationQuery.Title? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // obj().list().nullable() accepts either JSON null for the whole list or an array whose
          // items are each passed to ContentLineAdapter as objects; the list may be null but its
          // elements are not nullable.
          0 -> contentLines = ContentLineAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // ctaButtonLabel is read by ButtonLabelAdapter, which produces a CtaButtonLabel.
          1 -> ctaButtonLabel = ButtonLabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> footerLines = FooterLineAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // Each links entry goes through LabelUrlAdapter, so a link without a url makes the whole
          // CorporateInformation read fail through missingField.
          3 -> links = LabelUrlAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> title = TitleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.CorporateInformation(
        contentLines,
        ctaButtonLabel,
        footerLines,
        links,
        title
      )
    }

    /**
     * Writes all five keys in NAMES order, writing JSON null for absent values instead of leaving
     * the key out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.CorporateInformation
    ) {
      writer.name("contentLines")
      ContentLineAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.contentLines)
      writer.name("ctaButtonLabel")
      ButtonLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ctaButtonLabel)
      writer.name("footerLines")
      FooterLineAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.footerLines)
      writer.name("links")
      LabelUrlAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.links)
      writer.name("title")
      TitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads one country entry; of its three keys, only code is required.
   */
  object CountryAdapter : Adapter<NgpLoginConfigurationQuery.Country> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("phoneCodePrefix", "code", "name")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.Country {
      var phoneCodePrefix: String? = null
      var code: String? = null
      var name: NgpLoginConfigurationQuery.Name? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // code uses the non-null StringAdapter because the model requires it; whether the key
          // appeared at all is checked after the loop.
          1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          // name goes through CountryNameAdapter and so becomes a Name object, not a plain string.
          2 -> name = CountryNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the code key never appeared, missingField throws. For example {"phoneCodePrefix":"+1"}
      // fails, while {"code":"US"} gives Country(null, "US", null).
      return NgpLoginConfigurationQuery.Country(
        phoneCodePrefix,
        code ?: missingField(reader, "code"),
        name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Country
    ) {
      writer.name("phoneCodePrefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
      writer.name("code")
      // Written without a null check because StringAdapter takes a non-null value, matching the
      // required field on the read side.
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      CountryNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads and writes CtaButtonLabel for CorporateInformation.ctaButtonLabel, using the same single
   * value shape as the other label adapters.
   */
  object ButtonLabelAdapter : Adapter<NgpLoginConfigurationQuery.CtaButtonLabel> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.CtaButtonLabel {
      var value: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.CtaButtonLabel(
        value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.CtaButtonLabel
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the query's root data object. No other adapter in this object calls it, and its fromJson
   * does not open or close an object itself, so that is left to its caller.
   */
  object DataAdapter : Adapter<NgpLoginConfigurationQuery.Data> {
    const val TYPE_ID: Int = 8

    /**
     * Indices 0 to 3 in the when below follow this order.
     */
    private val NAMES: List<String> = listOf("ngpLoginConfiguration", "countries", "corporateInformation",
        "loginArtwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Data {
      var ngpLoginConfiguration: NgpLoginConfigurationQuery.NgpLoginConfiguration? = null
      var countries: List<NgpLoginConfigurationQuery.Country>? = null
      var corporateInformation: NgpLoginConfigurationQuery.CorporateInformation? = null
      // Unlike countries, the list itself is non-null while each of its entries may be null.
      var loginArtwork: List<NgpLoginConfigurationQuery.LoginArtwork?>? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // The ngpLoginConfiguration key is read by LoginConfigurationAdapter into an
          // NgpLoginConfiguration.
          0 -> ngpLoginConfiguration = LoginConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> countries = CountryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> corporateInformation = CorporateInformationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // nullable() comes before list() here, the reverse of countries: null items are allowed
          // inside the array, but the array itself is read as non-null.
          3 -> loginArtwork = ArtworkAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // loginArtwork is the only required root field. A response without it throws through
      // missingField even if the other three fields parsed, while ngpLoginConfiguration, countries
      // and corporateInformation fall back to null.
      return NgpLoginConfigurationQuery.Data(
        ngpLoginConfiguration,
        countries,
        corporateInformation,
        loginArtwork ?: missingField(reader, "loginArtwork")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Data
    ) {
      writer.name("ngpLoginConfiguration")
      LoginConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpLoginConfiguration)
      writer.name("countries")
      CountryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.countries)
      writer.name("corporateInformation")
      CorporateInformationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.corporateInformation)
      writer.name("loginArtwork")
      // The nullable().list() order matches the List<LoginArtwork?> type, so null entries are
      // written as JSON null inside the array.
      ArtworkAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.loginArtwork)
    }
  }

  /**
   * One entry of CorporateInformation.footerLines; its shape and null handling match
   * ContentLineAdapter.
   */
  object FooterLineAdapter : Adapter<NgpLoginConfigurationQuery.FooterLine> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.FooterLine {
      var value: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.FooterLine(
        value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.FooterLine
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Handles StartGuestModeLabel; StartGuestModeAdapter is the only adapter here that delegates to
   * it.
   */
  object LabelAdapter : Adapter<NgpLoginConfigurationQuery.StartGuestModeLabel> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.StartGuestModeLabel {
      var value: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // A JSON null or a missing value key both leave value null.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.StartGuestModeLabel(
        value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.StartGuestModeLabel
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Handles SignInLabel, which is read and written only through LabelContainerAdapter's label
   * field.
   */
  object SignInLabelAdapter : Adapter<NgpLoginConfigurationQuery.SignInLabel> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.SignInLabel {
      var value: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.SignInLabel(
        value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.SignInLabel
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Handles the label object of a Link; LabelUrlAdapter is the only adapter here that uses it.
   */
  object LinkLabelAdapter : Adapter<NgpLoginConfigurationQuery.LinkLabel> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.LinkLabel {
      var value: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.LinkLabel(
        value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.LinkLabel
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Maps Link objects made of a nested label object and a required url string.
   */
  object LabelUrlAdapter : Adapter<NgpLoginConfigurationQuery.Link> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("label", "url")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.Link {
      var label: NgpLoginConfigurationQuery.LinkLabel? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> label = LinkLabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // url is read as a non-null string; if the key is absent, url stays null and
          // missingField fires below.
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example {"label":{"value":"Help"}} without url throws, while {"url":"abc"} gives
      // Link(null, "abc").
      return NgpLoginConfigurationQuery.Link(
        label,
        url ?: missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Link
    ) {
      writer.name("label")
      LinkLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.label)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Maps each item of the root loginArtwork array. The item wraps one Artwork read by UrlAdapter,
   * so {"artwork":{"url":"a"}} becomes LoginArtwork(Artwork("a")).
   */
  object ArtworkAdapter : Adapter<NgpLoginConfigurationQuery.LoginArtwork> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("artwork")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.LoginArtwork {
      var artwork: NgpLoginConfigurationQuery.Artwork? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> artwork = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.LoginArtwork(
        artwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.LoginArtwork
    ) {
      writer.name("artwork")
      UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }

  /**
   * Handles Country.name as a Name object with one nullable value string.
   */
  object CountryNameAdapter : Adapter<NgpLoginConfigurationQuery.Name> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.Name {
      var value: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Name(
        value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Name
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads NgpLoginConfiguration, the largest object here. It passes six nested objects to their
   * own adapters and reads flowKey and supportsSignup directly.
   */
  object LoginConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.NgpLoginConfiguration> {
    const val TYPE_ID: Int = 8

    /**
     * Eight keys mapped to indices 0 through 7 in the when below; inserting a key means
     * renumbering every branch after it.
     */
    private val NAMES: List<String> = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password",
        "supportsSignup", "startGuestMode", "welcomeDescription", "signIn")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.NgpLoginConfiguration {
      var flowKey: String? = null
      var recaptchaConfiguration: NgpLoginConfigurationQuery.RecaptchaConfiguration? = null
      var userLoginId: NgpLoginConfigurationQuery.UserLoginId? = null
      var password: NgpLoginConfigurationQuery.Password? = null
      var supportsSignup: Boolean? = null
      var startGuestMode: NgpLoginConfigurationQuery.StartGuestMode? = null
      var welcomeDescription: NgpLoginConfigurationQuery.WelcomeDescription? = null
      var signIn: NgpLoginConfigurationQuery.SignIn? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // flowKey is the one required field here; supportsSignup and all nested objects may be
          // absent or null.
          0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // A recaptchaConfiguration that is present must itself contain both siteKey and
          // timeoutMs, or this whole read fails.
          1 -> recaptchaConfiguration = RecaptchaConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> userLoginId = UserLoginIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // password is parsed by PasswordRulesAdapter, which reads the same three keys as
          // UserLoginIdAdapter but builds a Password.
          3 -> password = PasswordRulesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter gives three states: true, false, or null when the key is absent
          // or null.
          4 -> supportsSignup = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> startGuestMode = StartGuestModeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> welcomeDescription = WelcomeDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // signIn goes through LabelContainerAdapter, which produces a SignIn holding a nested
          // SignInLabel.
          7 -> signIn = LabelContainerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example {"flowKey":"f1","supportsSignup":false} gives NgpLoginConfiguration("f1",
      // null, null, null, false, null, null, null); leaving out flowKey throws through
      // missingField.
      return NgpLoginConfigurationQuery.NgpLoginConfiguration(
        flowKey ?: missingField(reader, "flowKey"),
        recaptchaConfiguration,
        userLoginId,
        password,
        supportsSignup,
        startGuestMode,
        welcomeDescription,
        signIn
      )
    }

    /**
     * Writes all eight keys in NAMES order, passing nested objects through the same adapters that
     * fromJson uses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.NgpLoginConfiguration
    ) {
      writer.name("flowKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
      writer.name("recaptchaConfiguration")
      RecaptchaConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
      writer.name("userLoginId")
      UserLoginIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)
      writer.name("password")
      PasswordRulesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
      writer.name("supportsSignup")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsSignup)
      writer.name("startGuestMode")
      StartGuestModeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.startGuestMode)
      writer.name("welcomeDescription")
      WelcomeDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.welcomeDescription)
      writer.name("signIn")
      LabelContainerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.signIn)
    }
  }

  /**
   * Builds Password from optional minLength, maxLength and validationPattern. Each value is stored
   * as read, with no range check between the two lengths.
   */
  object PasswordRulesAdapter : Adapter<NgpLoginConfigurationQuery.Password> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("minLength", "maxLength", "validationPattern")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.Password {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          // NullableIntAdapter accepts JSON null, and a missing key also leaves the value null, so
          // the resulting model cannot tell the two cases apart.
          0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Password(
        minLength,
        maxLength,
        validationPattern
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Password
    ) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  /**
   * Both fields are required: siteKey as a non-null string and timeoutMs as a non-null Int.
   */
  object RecaptchaConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.RecaptchaConfiguration> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("siteKey", "timeoutMs")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.RecaptchaConfiguration {
      var siteKey: String? = null
      var timeoutMs: Int? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter reads a non-null integer and stores it as given, with no unit conversion or
          // bounds.
          1 -> timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The missing-field checks run in argument order, so {"timeoutMs":5000} fails on siteKey
      // first and {"siteKey":"k"} fails on timeoutMs.
      return NgpLoginConfigurationQuery.RecaptchaConfiguration(
        siteKey ?: missingField(reader, "siteKey"),
        timeoutMs ?: missingField(reader, "timeoutMs")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.RecaptchaConfiguration
    ) {
      writer.name("siteKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
      writer.name("timeoutMs")
      IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
    }
  }

  /**
   * Maps SignIn, whose only key is label, and passes the nested label object to
   * SignInLabelAdapter; {"label":null} and {} both give SignIn(null).
   */
  object LabelContainerAdapter : Adapter<NgpLoginConfigurationQuery.SignIn> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("label")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.SignIn {
      var label: NgpLoginConfigurationQuery.SignInLabel? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> label = SignInLabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.SignIn(
        label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.SignIn
    ) {
      writer.name("label")
      SignInLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Maps StartGuestMode the same way, with its label read by LabelAdapter into a
   * StartGuestModeLabel.
   */
  object StartGuestModeAdapter : Adapter<NgpLoginConfigurationQuery.StartGuestMode> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("label")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.StartGuestMode {
      var label: NgpLoginConfigurationQuery.StartGuestModeLabel? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> label = LabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.StartGuestMode(
        label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.StartGuestMode
    ) {
      writer.name("label")
      LabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Handles CorporateInformation.title as a Title object with one nullable value string.
   */
  object TitleAdapter : Adapter<NgpLoginConfigurationQuery.Title> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.Title {
      var value: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Title(
        value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Title
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Uses the same key list and parsing as PasswordRulesAdapter but builds UserLoginId. The two are
   * separate copies, so editing one does not change the other.
   */
  object UserLoginIdAdapter : Adapter<NgpLoginConfigurationQuery.UserLoginId> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("minLength", "maxLength", "validationPattern")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.UserLoginId {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing or null keys give null fields, so {} becomes UserLoginId(null, null, null).
      return NgpLoginConfigurationQuery.UserLoginId(
        minLength,
        maxLength,
        validationPattern
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.UserLoginId
    ) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  /**
   * Handles NgpLoginConfiguration.welcomeDescription as a WelcomeDescription with one nullable
   * value string.
   */
  object WelcomeDescriptionAdapter : Adapter<NgpLoginConfigurationQuery.WelcomeDescription> {
    const val TYPE_ID: Int = 8

    private val NAMES: List<String> = listOf("value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpLoginConfigurationQuery.WelcomeDescription {
      var value: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.WelcomeDescription(
        value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.WelcomeDescription
    ) {
      // As in the other single-value adapters, the key is written even when value is null, giving
      // {"value": null}.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
