/*
 * Converts the JSON of a sign-up mode object into ModeFields and back, along with every nested
 * object inside it. ModeFieldsAdapter reads only __typename, then rewinds and gives the same JSON
 * object to the inline-fragment adapter whose type test passes, so the mode's fields sit beside
 * __typename rather than under a key of their own. Most nested values are wrapper objects that are
 * also read twice: first for __typename, then, after a rewind, through a shared fragment adapter.
 * Every adapter that rewinds is wrapped with obj(true) at its call site, and every adapter that
 * never rewinds gets plain obj(). Each toJson writes its keys in RESPONSE_NAMES order and writes
 * null where a field is unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.type.PlanFeatureIcon
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PlanFeatureIconAdapter

/**
 * Response adapters of the modeFields fragment (a union over the six NGPSignupMode types). Each
 * inline fragment is read only when __typename names its type; the wrappers of locValue,
 * locFormattedValue, textInputConfig and consentFields reuse those fragments' adapters.
 */
object ModeFieldsResponseAdapter {
  /**
   * Reads and writes the top-level ModeFields object. Its fromJson is the only method in this file
   * that picks one of several adapters by __typename. Its toJson writes no beginObject or
   * endObject, so it must be called with the writer already inside an object.
   */
  object ModeFieldsAdapter : Adapter<ModeFields> {
    /**
     * Only __typename is listed. selectName skips every other key and returns -1 once the object
     * has no more keys, which ends the loop below. The mode-specific keys are therefore left for
     * the fragment adapters that run after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Works in two stages. One scan of the object finds __typename. Then, for each type test that
     * passes, the reader is rewound and the matching fragment adapter reads the object again from
     * its first key. Fragments whose test fails stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields {
      var __typename: String? = null
      var _onNGPSignupRegistrationMode: ModeFields.OnNGPSignupRegistrationMode? = null
      var _onNGPSignupOrderConfirmMode: ModeFields.OnNGPSignupOrderConfirmMode? = null
      var _onNGPSignupMembershipActiveMode: ModeFields.OnNGPSignupMembershipActiveMode? = null
      var _onNGPSignupReturningAccountMode: ModeFields.OnNGPSignupReturningAccountMode? = null
      var _onNGPSignupAccountConfirmMode: ModeFields.OnNGPSignupAccountConfirmMode? = null
      var _onNGPSignupCopyLinkMode: ModeFields.OnNGPSignupCopyLinkMode? = null

      // A repeated __typename key reaches branch 0 again and overwrites the earlier value, so the
      // last one wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException with this message, not the missingField error used by
      // the nested adapters. It fires before any fragment is read, so no partial ModeFields is
      // built. Past this line __typename is smart-cast to String for the tests and the
      // constructor.
      check(__typename != null) { "__typename was not found" }
      // The six tests are separate ifs, not an else chain. Each lists a single distinct type name,
      // so a given __typename matches at most one of them. Example: "NGPSignupCopyLinkMode" fails
      // the first five tests and fills only _onNGPSignupCopyLinkMode. A __typename that matches
      // none of them is not an error; all six fragment fields simply stay null.
      if (possibleTypes("NGPSignupRegistrationMode").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The scan above has already consumed the object's keys. rewind moves the reader back to
        // the first key so the fragment adapter sees every key, including any that came before
        // __typename. Without it, the fragment's selectName loop would find no keys left and would
        // return a fragment full of nulls.
        reader.rewind()
        _onNGPSignupRegistrationMode = OnNGPSignupRegistrationModeAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPSignupOrderConfirmMode").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPSignupOrderConfirmMode = OnNGPSignupOrderConfirmModeAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPSignupMembershipActiveMode").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPSignupMembershipActiveMode = OnNGPSignupMembershipActiveModeAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPSignupReturningAccountMode").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPSignupReturningAccountMode = OnNGPSignupReturningAccountModeAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPSignupAccountConfirmMode").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPSignupAccountConfirmMode = OnNGPSignupAccountConfirmModeAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPSignupCopyLinkMode").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPSignupCopyLinkMode = OnNGPSignupCopyLinkModeAdapter.fromJson(reader, customScalarAdapters)
      }

      // __typename is always set here, and at most one fragment is non-null. That follows from the
      // single-name type tests above.
      return ModeFields(
        __typename = __typename,
        onNGPSignupRegistrationMode = _onNGPSignupRegistrationMode,
        onNGPSignupOrderConfirmMode = _onNGPSignupOrderConfirmMode,
        onNGPSignupMembershipActiveMode = _onNGPSignupMembershipActiveMode,
        onNGPSignupReturningAccountMode = _onNGPSignupReturningAccountMode,
        onNGPSignupAccountConfirmMode = _onNGPSignupAccountConfirmMode,
        onNGPSignupCopyLinkMode = _onNGPSignupCopyLinkMode
      )
    }

    /**
     * Writes one flat object. __typename comes first, then the keys of each non-null fragment, in
     * the same order as the type tests in fromJson. Whether __typename agrees with the fragment
     * that is set is not checked.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment adds no keys at all. So, unlike the fragment adapters, ModeFields never
      // writes an explicit null for a missing mode.
      if (value.onNGPSignupRegistrationMode != null) {
        OnNGPSignupRegistrationModeAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupRegistrationMode)
      }
      if (value.onNGPSignupOrderConfirmMode != null) {
        OnNGPSignupOrderConfirmModeAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupOrderConfirmMode)
      }
      if (value.onNGPSignupMembershipActiveMode != null) {
        OnNGPSignupMembershipActiveModeAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupMembershipActiveMode)
      }
      if (value.onNGPSignupReturningAccountMode != null) {
        OnNGPSignupReturningAccountModeAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupReturningAccountMode)
      }
      if (value.onNGPSignupAccountConfirmMode != null) {
        OnNGPSignupAccountConfirmModeAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupAccountConfirmMode)
      }
      if (value.onNGPSignupCopyLinkMode != null) {
        OnNGPSignupCopyLinkModeAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupCopyLinkMode)
      }
    }
  }

  /**
   * Reads the registration mode from the same object that holds ModeFields.__typename. All eight
   * fields are optional: an absent key and a JSON null both leave the field null, and no
   * missingField error is raised.
   */
  object OnNGPSignupRegistrationModeAdapter : Adapter<ModeFields.OnNGPSignupRegistrationMode> {
    /**
     * Each name's position is its branch number in fromJson: title is 0, footerLines is 7. Moving
     * a name without renumbering its branch assigns that value to the wrong field.
     */
    private val RESPONSE_NAMES: List<String> = listOf("title", "description", "email", "password", "consents", "submit", "privacyStatementURL", "footerLines")

    /**
     * The reader arrives rewound to the start of the ModeFields object. __typename is not in this
     * list, so selectName skips it along with any other key that is not listed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupRegistrationMode {
      var _title: ModeFields.Title? = null
      var _description: ModeFields.Description? = null
      var _email: ModeFields.Email? = null
      var _password: ModeFields.Password? = null
      var _consents: List<ModeFields.Consent?>? = null
      var _submit: ModeFields.Submit? = null
      var _privacyStatementURL: String? = null
      var _footerLines: List<ModeFields.FooterLine?>? = null

      // Keys may come in any order. Each matching key is read by the adapter chain that fits its
      // type, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the title object so that TitleAdapter can rewind inside it.
          // nullable() returns null for a JSON null without ever calling TitleAdapter.
          0 -> _title = TitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _description = DescriptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _email = EmailAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _password = PasswordAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // There are two nullable layers. The outer one lets the whole list be null; the inner
          // one lets each element be null. Example: [null, {…}] gives a two-element list whose
          // first entry is null, while a JSON null gives a null list.
          4 -> _consents = ConsentAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Plain obj() without buffering, because SubmitAdapter reads label by key and never
          // rewinds. Its label child is buffered inside it instead.
          5 -> _submit = SubmitAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // A plain string, so it needs no wrapper adapter. It is null when the key is absent or
          // holds a JSON null.
          6 -> _privacyStatementURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Same two nullable layers as consents, with FooterLineAdapter reading each non-null
          // element.
          7 -> _footerLines = FooterLineAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nothing here is required, so even an object holding only __typename yields a registration
      // mode with all eight fields null.
      return ModeFields.OnNGPSignupRegistrationMode(
        title = _title,
        description = _description,
        email = _email,
        password = _password,
        consents = _consents,
        submit = _submit,
        privacyStatementURL = _privacyStatementURL,
        footerLines = _footerLines
      )
    }

    /**
     * Always writes all eight keys in list order, with JSON null for unset fields. A value read
     * from an object that lacked some keys is therefore written back with those keys present as
     * nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupRegistrationMode) {
      writer.name("title")
      TitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      DescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("email")
      EmailAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.email)
      writer.name("password")
      PasswordAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.password)
      writer.name("consents")
      // A null element is written as a JSON null inside the array, and a null list as a JSON null.
      // This mirrors the chain used by branch 4 in fromJson.
      ConsentAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.consents)
      writer.name("submit")
      SubmitAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.submit)
      writer.name("privacyStatementURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyStatementURL)
      writer.name("footerLines")
      FooterLineAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.footerLines)
    }
  }

  /**
   * Reads the order-confirm mode, whose only key is an optional title. If that key is absent, the
   * result has a null title and no error is raised.
   */
  object OnNGPSignupOrderConfirmModeAdapter : Adapter<ModeFields.OnNGPSignupOrderConfirmMode> {
    private val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupOrderConfirmMode {
      var _title: ModeFields.Title1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Title1Adapter rewinds internally, so it is buffered with obj(true), just like the
          // registration title.
          0 -> _title = Title1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModeFields.OnNGPSignupOrderConfirmMode(
        title = _title
      )
    }

    /**
     * Writes title even when it is null, so the key is always present in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupOrderConfirmMode) {
      writer.name("title")
      Title1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads the membership-active mode. Its account is the only required field among the six
   * fragments in this file.
   */
  object OnNGPSignupMembershipActiveModeAdapter : Adapter<ModeFields.OnNGPSignupMembershipActiveMode> {
    private val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupMembershipActiveMode {
      var _account: ModeFields.Account? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() is not wrapped in nullable(). A JSON null account is handed to the object
          // adapter, which expects an object, so it fails instead of yielding null.
          0 -> _account = AccountAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws when the account key was never seen, so the constructor never receives
      // a null account.
      return ModeFields.OnNGPSignupMembershipActiveMode(
        account = _account ?: missingField(reader, "account")
      )
    }

    /**
     * The account is written as a nested object holding ownerGuid and isNonMember. No null branch
     * is needed because fromJson never produces a null account.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupMembershipActiveMode) {
      writer.name("account")
      AccountAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * Reads the returning-account mode: an optional title, description and continue object, none of
   * them required.
   */
  object OnNGPSignupReturningAccountModeAdapter : Adapter<ModeFields.OnNGPSignupReturningAccountMode> {
    /**
     * "continue" is a Kotlin keyword, which is why the constructor and toJson below use the
     * property in backticks.
     */
    private val RESPONSE_NAMES: List<String> = listOf("title", "description", "continue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupReturningAccountMode {
      var _title: ModeFields.Title2? = null
      var _description: ModeFields.Description1? = null
      var _continue: ModeFields.Continue? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = Title2Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _description = Description1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // ContinueAdapter reads its label by key without rewinding, so, like submit, it is not
          // buffered.
          2 -> _continue = ContinueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent key leaves its field null, so an object holding only __typename gives all three
      // fields null.
      return ModeFields.OnNGPSignupReturningAccountMode(
        title = _title,
        description = _description,
        `continue` = _continue
      )
    }

    /**
     * Writes the three keys in list order, each as JSON null when unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupReturningAccountMode) {
      writer.name("title")
      Title2Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Description1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("continue")
      ContinueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.`continue`)
    }
  }

  /**
   * Reads the account-confirm mode, which has nine optional keys. None of them raises missingField
   * when absent.
   */
  object OnNGPSignupAccountConfirmModeAdapter : Adapter<ModeFields.OnNGPSignupAccountConfirmMode> {
    /**
     * Branches 0 to 8 follow this order. termsOfUseURL (5) and privacyStatementURL (6) are both
     * plain strings, so swapping them in this list without swapping the branches would silently
     * exchange their values.
     */
    private val RESPONSE_NAMES: List<String> = listOf("title", "description", "disclaimer", "primaryConsent", "consents", "termsOfUseURL", "privacyStatementURL", "footerLines", "accept")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupAccountConfirmMode {
      var _title: ModeFields.Title3? = null
      var _description: ModeFields.Description2? = null
      var _disclaimer: ModeFields.Disclaimer? = null
      var _primaryConsent: ModeFields.PrimaryConsent? = null
      var _consents: List<ModeFields.Consent1?>? = null
      var _termsOfUseURL: String? = null
      var _privacyStatementURL: String? = null
      var _footerLines: List<ModeFields.FooterLine1?>? = null
      var _accept: ModeFields.Accept? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = Title3Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _description = Description2Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The disclaimer is a LocValue wrapper, read by DisclaimerAdapter in the same two passes
          // as a title.
          2 -> _disclaimer = DisclaimerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // primaryConsent is a single consent object. It goes through the same consent-fields
          // adapter as each element of consents, but into its own wrapper type.
          3 -> _primaryConsent = PrimaryConsentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Same two nullable layers as the registration consents, with Consent1Adapter reading
          // each non-null element.
          4 -> _consents = Consent1Adapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _termsOfUseURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _privacyStatementURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _footerLines = FooterLine1Adapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // accept is read unbuffered, like submit and continue, because AcceptAdapter does not
          // rewind.
          8 -> _accept = AcceptAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field is left null when its key is absent or holds a JSON null.
      return ModeFields.OnNGPSignupAccountConfirmMode(
        title = _title,
        description = _description,
        disclaimer = _disclaimer,
        primaryConsent = _primaryConsent,
        consents = _consents,
        termsOfUseURL = _termsOfUseURL,
        privacyStatementURL = _privacyStatementURL,
        footerLines = _footerLines,
        accept = _accept
      )
    }

    /**
     * Writes all nine keys in list order, using JSON null for unset fields. accept comes last,
     * matching index 8.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupAccountConfirmMode) {
      writer.name("title")
      Title3Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Description2Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("disclaimer")
      DisclaimerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.disclaimer)
      writer.name("primaryConsent")
      PrimaryConsentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.primaryConsent)
      writer.name("consents")
      Consent1Adapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.consents)
      writer.name("termsOfUseURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsOfUseURL)
      writer.name("privacyStatementURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyStatementURL)
      writer.name("footerLines")
      FooterLine1Adapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.footerLines)
      writer.name("accept")
      AcceptAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.accept)
    }
  }

  /**
   * Reads the copy-link mode: a title, a description, a list of plan features and four further
   * LocValue wrappers. All of them are optional.
   */
  object OnNGPSignupCopyLinkModeAdapter : Adapter<ModeFields.OnNGPSignupCopyLinkMode> {
    /**
     * Branches 0 to 6 follow this order. planFeatures (2) is the only list, and the only key whose
     * adapter is not buffered.
     */
    private val RESPONSE_NAMES: List<String> = listOf("title", "description", "planFeatures", "copyLinkInstruction", "copyLink", "deferCopyLink", "signOut")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupCopyLinkMode {
      var _title: ModeFields.Title4? = null
      var _description: ModeFields.Description3? = null
      var _planFeatures: List<ModeFields.PlanFeature?>? = null
      var _copyLinkInstruction: ModeFields.CopyLinkInstruction? = null
      var _copyLink: ModeFields.CopyLink? = null
      var _deferCopyLink: ModeFields.DeferCopyLink? = null
      var _signOut: ModeFields.SignOut? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = Title4Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _description = Description3Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // PlanFeatureAdapter reads icon and description by key without rewinding, so each
          // element uses plain obj(). Both the list and its elements may be null.
          2 -> _planFeatures = PlanFeatureAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _copyLinkInstruction = CopyLinkInstructionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _copyLink = CopyLinkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> _deferCopyLink = DeferCopyLinkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The remaining wrappers, 3 to 6, all rewind inside their adapters, so each of them is
          // buffered.
          6 -> _signOut = SignOutAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModeFields.OnNGPSignupCopyLinkMode(
        title = _title,
        description = _description,
        planFeatures = _planFeatures,
        copyLinkInstruction = _copyLinkInstruction,
        copyLink = _copyLink,
        deferCopyLink = _deferCopyLink,
        signOut = _signOut
      )
    }

    /**
     * Writes all seven keys in list order, with JSON null for unset fields and for null list
     * elements.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupCopyLinkMode) {
      writer.name("title")
      Title4Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Description3Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("planFeatures")
      PlanFeatureAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.planFeatures)
      writer.name("copyLinkInstruction")
      CopyLinkInstructionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.copyLinkInstruction)
      writer.name("copyLink")
      CopyLinkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.copyLink)
      writer.name("deferCopyLink")
      DeferCopyLinkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.deferCopyLink)
      writer.name("signOut")
      SignOutAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.signOut)
    }
  }

  /**
   * Reads the submit object of the registration mode, whose only key is label. Any other key is
   * skipped by selectName.
   */
  object SubmitAdapter : Adapter<ModeFields.Submit> {
    private val RESPONSE_NAMES: List<String> = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Submit {
      var _label: ModeFields.Label? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // LabelAdapter rewinds, so the label is buffered even though submit itself is not.
          0 -> _label = LabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModeFields.Submit(
        label = _label
      )
    }

    /**
     * The label key is always written, as JSON null when label is unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Submit) {
      writer.name("label")
      LabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Same shape as SubmitAdapter, but for the continue object of the returning-account mode, whose
   * label is a Label1.
   */
  object ContinueAdapter : Adapter<ModeFields.Continue> {
    private val RESPONSE_NAMES: List<String> = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Continue {
      var _label: ModeFields.Label1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Label1Adapter rewinds, and nullable so that a JSON null label gives
          // null.
          0 -> _label = Label1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModeFields.Continue(
        label = _label
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Continue) {
      writer.name("label")
      Label1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Same shape as SubmitAdapter, but for the accept object of the account-confirm mode, whose
   * label is a Label2.
   */
  object AcceptAdapter : Adapter<ModeFields.Accept> {
    private val RESPONSE_NAMES: List<String> = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Accept {
      var _label: ModeFields.Label2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _label = Label2Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModeFields.Accept(
        label = _label
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Accept) {
      writer.name("label")
      Label2Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Reads the account of the membership-active mode. ownerGuid is required and may not be null;
   * isNonMember may be absent or null.
   */
  object AccountAdapter : Adapter<ModeFields.Account> {
    private val RESPONSE_NAMES: List<String> = listOf("ownerGuid", "isNonMember")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Account {
      var _ownerGuid: String? = null
      var _isNonMember: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter has no null case, so a JSON null ownerGuid fails here, before
          // missingField is ever reached.
          0 -> _ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
          // An absent key and a JSON null both leave isNonMember null.
          1 -> _isNonMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws when the ownerGuid key never appeared, so no Account is ever built
      // with a null ownerGuid.
      return ModeFields.Account(
        ownerGuid = _ownerGuid ?: missingField(reader, "ownerGuid"),
        isNonMember = _isNonMember
      )
    }

    /**
     * Both keys are always written. isNonMember is written as JSON null when it is unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Account) {
      writer.name("ownerGuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
      writer.name("isNonMember")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNonMember)
    }
  }

  /**
   * Reads one element of planFeatures: an optional PlanFeatureIcon and an optional description
   * wrapper. An empty object gives both fields as null.
   */
  object PlanFeatureAdapter : Adapter<ModeFields.PlanFeature> {
    private val RESPONSE_NAMES: List<String> = listOf("icon", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.PlanFeature {
      var _icon: PlanFeatureIcon? = null
      var _description: ModeFields.Description4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // PlanFeatureIconAdapter turns the JSON value into a PlanFeatureIcon. nullable() returns
          // null for a JSON null without calling it.
          0 -> _icon = PlanFeatureIconAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Description4Adapter rewinds inside the description object, so that object is buffered
          // even though the enclosing plan feature is not.
          1 -> _description = Description4Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModeFields.PlanFeature(
        icon = _icon,
        description = _description
      )
    }

    /**
     * Writes icon and then description, each as JSON null when unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.PlanFeature) {
      writer.name("icon")
      PlanFeatureIconAdapter.nullable().toJson(writer, customScalarAdapters, value.icon)
      writer.name("description")
      Description4Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Reads the registration title in two passes over one object. Example:
   * {"__typename":"T","value":"Hi"} gives Title(__typename="T", locValue=LocValue(value="Hi")).
   */
  object TitleAdapter : Adapter<ModeFields.Title> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Title {
      var __typename: String? = null

      // The first pass takes only __typename. selectName skips value, which the second pass reads.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the object's first key so that LocValueAdapter's own loop can find value. This
      // relies on the buffered reader that obj(true) provides at this adapter's call site in
      // fromJson.
      reader.rewind()
      // The locValue read comes before the __typename check below. An object without __typename is
      // therefore read to its end before missingField throws.
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      // __typename is required and an absent one throws. A missing value key is not an error:
      // locValue is still a LocValue, only with a null value.
      return ModeFields.Title(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    /**
     * Writes __typename, then lets LocValueAdapter add its key to the same object. This produces
     * the flat shape that fromJson reads back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Title) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the registration description with the same two-pass read as TitleAdapter, ending in a
   * LocValue rather than a LocFormattedValue.
   */
  object DescriptionAdapter : Adapter<ModeFields.Description> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Description {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      // The second pass reads only value. __typename was already captured in the first pass.
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Description(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Description) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the email input of the registration mode in two passes. The second pass goes to
   * TextInputConfigImpl_ResponseAdapter.InputFieldAdapter, so that adapter's keys sit beside
   * __typename in the same object.
   */
  object EmailAdapter : Adapter<ModeFields.Email> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Email {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      // Like the locValue reads, this runs before __typename is checked, and it sees the whole
      // object from its first key.
      val _textInputConfig = TextInputConfigImpl_ResponseAdapter.InputFieldAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Email(
        __typename = __typename ?: missingField(reader, "__typename"),
        textInputConfig = _textInputConfig
      )
    }

    /**
     * InputFieldAdapter writes its keys into the same object, right after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Email) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextInputConfigImpl_ResponseAdapter.InputFieldAdapter.toJson(writer, customScalarAdapters, value.textInputConfig)
    }
  }

  /**
   * Reads the password input exactly as EmailAdapter reads the email input. Both end up as a
   * textInputConfig, each under its own wrapper type.
   */
  object PasswordAdapter : Adapter<ModeFields.Password> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Password {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _textInputConfig = TextInputConfigImpl_ResponseAdapter.InputFieldAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Password(
        __typename = __typename ?: missingField(reader, "__typename"),
        textInputConfig = _textInputConfig
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Password) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextInputConfigImpl_ResponseAdapter.InputFieldAdapter.toJson(writer, customScalarAdapters, value.textInputConfig)
    }
  }

  /**
   * Reads one element of the registration consents list. The second pass goes to
   * ConsentFieldsAdapter. A null element never reaches this method, because the list's inner
   * nullable() handles it.
   */
  object ConsentAdapter : Adapter<ModeFields.Consent> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Consent {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      // ConsentFieldsAdapter reads its own keys from the rewound object. __typename is checked
      // only after it returns.
      val _consentFields = ConsentFieldsImpl_ResponseAdapter.ConsentFieldsAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Consent(
        __typename = __typename ?: missingField(reader, "__typename"),
        consentFields = _consentFields
      )
    }

    /**
     * Writes __typename, then the consent fields into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Consent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConsentFieldsImpl_ResponseAdapter.ConsentFieldsAdapter.toJson(writer, customScalarAdapters, value.consentFields)
    }
  }

  /**
   * Reads Submit.label as a LocValue wrapper in two passes, so it is buffered at its call site in
   * SubmitAdapter.
   */
  object LabelAdapter : Adapter<ModeFields.Label> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Label {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Label(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Label) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads one element of the registration footerLines. Null entries are handled by the list's
   * inner nullable() and never reach this method.
   */
  object FooterLineAdapter : Adapter<ModeFields.FooterLine> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.FooterLine {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.FooterLine(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.FooterLine) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the order-confirm title. The read is the same as TitleAdapter's, but into the separate
   * type Title1.
   */
  object Title1Adapter : Adapter<ModeFields.Title1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Title1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Title1(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Title1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the returning-account title as a LocValue wrapper. Unlike the description next to it,
   * this one is not formatted.
   */
  object Title2Adapter : Adapter<ModeFields.Title2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Title2 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Title2(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Title2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the returning-account description. Unlike most wrappers here, its second pass goes to
   * LocFormattedValueImpl_ResponseAdapter.ValueAdapter.
   */
  object Description1Adapter : Adapter<ModeFields.Description1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Description1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      // ValueAdapter also reads only the value key, so the JSON has the same shape as a LocValue
      // wrapper; only the resulting Kotlin type differs.
      val _locFormattedValue = LocFormattedValueImpl_ResponseAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Description1(
        __typename = __typename ?: missingField(reader, "__typename"),
        locFormattedValue = _locFormattedValue
      )
    }

    /**
     * Writes __typename, then lets ValueAdapter add value to the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Description1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocFormattedValueImpl_ResponseAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.locFormattedValue)
    }
  }

  /**
   * Reads Continue.label as a LocValue wrapper. It is buffered at its call site in
   * ContinueAdapter.
   */
  object Label1Adapter : Adapter<ModeFields.Label1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Label1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Label1(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Label1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the account-confirm title as a LocValue wrapper.
   */
  object Title3Adapter : Adapter<ModeFields.Title3> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Title3 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Title3(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Title3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the account-confirm description. Like Description1, it ends in a LocFormattedValue
   * rather than a LocValue.
   */
  object Description2Adapter : Adapter<ModeFields.Description2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Description2 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locFormattedValue = LocFormattedValueImpl_ResponseAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Description2(
        __typename = __typename ?: missingField(reader, "__typename"),
        locFormattedValue = _locFormattedValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Description2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocFormattedValueImpl_ResponseAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.locFormattedValue)
    }
  }

  /**
   * Reads the account-confirm disclaimer as a LocValue wrapper, in the same two passes as a title.
   */
  object DisclaimerAdapter : Adapter<ModeFields.Disclaimer> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Disclaimer {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Disclaimer(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Disclaimer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the single primaryConsent object of the account-confirm mode, using the consent-fields
   * second pass.
   */
  object PrimaryConsentAdapter : Adapter<ModeFields.PrimaryConsent> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.PrimaryConsent {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      // This is the same consent-fields read that ConsentAdapter and Consent1Adapter use for list
      // elements.
      val _consentFields = ConsentFieldsImpl_ResponseAdapter.ConsentFieldsAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.PrimaryConsent(
        __typename = __typename ?: missingField(reader, "__typename"),
        consentFields = _consentFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.PrimaryConsent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConsentFieldsImpl_ResponseAdapter.ConsentFieldsAdapter.toJson(writer, customScalarAdapters, value.consentFields)
    }
  }

  /**
   * Reads one non-null element of the account-confirm consents list. Null elements stop at the
   * list's inner nullable().
   */
  object Consent1Adapter : Adapter<ModeFields.Consent1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Consent1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _consentFields = ConsentFieldsImpl_ResponseAdapter.ConsentFieldsAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Consent1(
        __typename = __typename ?: missingField(reader, "__typename"),
        consentFields = _consentFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Consent1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConsentFieldsImpl_ResponseAdapter.ConsentFieldsAdapter.toJson(writer, customScalarAdapters, value.consentFields)
    }
  }

  /**
   * Reads one non-null element of the account-confirm footerLines as a LocValue wrapper.
   */
  object FooterLine1Adapter : Adapter<ModeFields.FooterLine1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.FooterLine1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.FooterLine1(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.FooterLine1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads Accept.label as a LocValue wrapper. It is buffered at its call site in AcceptAdapter.
   */
  object Label2Adapter : Adapter<ModeFields.Label2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Label2 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Label2(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Label2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the copy-link title as a LocValue wrapper.
   */
  object Title4Adapter : Adapter<ModeFields.Title4> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Title4 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Title4(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Title4) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the copy-link description. Unlike Description1 and Description2, it ends in a plain
   * LocValue.
   */
  object Description3Adapter : Adapter<ModeFields.Description3> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Description3 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Description3(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Description3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the description of a single plan feature, two object levels below the mode: the list
   * element, then this wrapper.
   */
  object Description4Adapter : Adapter<ModeFields.Description4> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Description4 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      // The buffer comes from obj(true) in PlanFeatureAdapter, not from the unbuffered
      // plan-feature object around it.
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.Description4(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Description4) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the copy-link instruction as a LocValue wrapper.
   */
  object CopyLinkInstructionAdapter : Adapter<ModeFields.CopyLinkInstruction> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CopyLinkInstruction {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.CopyLinkInstruction(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.CopyLinkInstruction) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the copyLink object as a LocValue wrapper. Its content is whatever string value holds;
   * no link is built here.
   */
  object CopyLinkAdapter : Adapter<ModeFields.CopyLink> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CopyLink {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.CopyLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.CopyLink) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the deferCopyLink object as a LocValue wrapper.
   */
  object DeferCopyLinkAdapter : Adapter<ModeFields.DeferCopyLink> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.DeferCopyLink {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.DeferCopyLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.DeferCopyLink) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Reads the copy-link mode's signOut object, the last of its LocValue wrappers, in the same two
   * passes.
   */
  object SignOutAdapter : Adapter<ModeFields.SignOut> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SignOut {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      // LocValueAdapter always returns a LocValue object, so locValue is never null; only its
      // inner value can be.
      val _locValue = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)

      return ModeFields.SignOut(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = _locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.SignOut) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }
}
