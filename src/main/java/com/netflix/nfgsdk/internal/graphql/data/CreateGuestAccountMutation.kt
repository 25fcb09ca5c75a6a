/*
 * Defines the GraphQL mutation that asks the server to create a guest account during signup, and
 * describes the reply. The two constructor values are the operation's variables, and
 * serializeVariables hands the whole object to ProfileIconOperationVariablesAdapter to write them.
 * adapter() and rootField() give the Apollo runtime the parser and the compiled selection set it
 * uses to read the reply into Data, NgpSignupGuestAccount and Account. OPERATION_DOCUMENT is the
 * query text returned by document(). Its fragments nest so the new account, its profiles and the
 * signup flow state all come back in one response. equals and hashCode compare only the two
 * variables, so instances built from the same values count as the same operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupGuestAccountResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileIconOperationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupGuestAccountSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

/**
 * Creates a guest account during signup. [profileIconSize] sizes the profile icons of the
 * returned account and [locale] localizes the returned texts.
 */
class CreateGuestAccountMutation(
    val profileIconSize: ProfileIconSize,
    val locale: String?,
) : Mutation<CreateGuestAccountMutation.Data> {
    /**
     * Returns a fixed identifier for this operation. It does not depend on the variables, so every
     * instance reports the same id.
     */
    override fun id(): String = "911fc582-e38f-4906-8e59-d838167bb0b2"

    /**
     * The text returned here and the selections in rootField describe the same response, so a
     * change to one has to be mirrored in the other.
     */
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Matches the name after the mutation keyword in OPERATION_DOCUMENT, which holds a single
     * operation.
     */
    override fun name(): String = "NgpSignupCreateGuestAccount"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The document declares $profileIconSize as required and $locale as optional, so the
        // adapter must always write profileIconSize and may write a null locale. It receives the
        // whole mutation and reads both properties from it. withDefaultValues is not forwarded.
        ProfileIconOperationVariablesAdapter.write(writer, this, customScalarAdapters)
    }

    /**
     * Turns the JSON under the response's data key into Data. obj() wraps the adapter as an object
     * adapter. Its field handling has to follow the same shape the document requests, including
     * the __typename fields and fragment spreads.
     */
    override fun adapter(): Adapter<Data> = SignupGuestAccountResponseAdapter.GuestAccountResultAdapter.obj()

    /**
     * Compiled form of the selection set, rooted at a field named data of the Mutation type. The
     * runtime can work from this structure without parsing OPERATION_DOCUMENT, so it must list the
     * same fields and fragments as the text.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = MutationType.type
        )
            .selections(SignupGuestAccountSelections.guestAccountSelections)
            .build()

    /**
     * Top-level result. ngpSignupGuestAccount is nullable, so callers must handle a reply in which
     * that field is null.
     */
    data class Data(
        val ngpSignupGuestAccount: NgpSignupGuestAccount?,
    ) : Mutation.Data

    /**
     * Result of ngpSignupGuestAccount. __typename is read because the document asks for it next to
     * the ...signupFlowState spread. signupFlowState is non-null while account is nullable, so a
     * reply can carry a flow state without any account.
     */
    data class NgpSignupGuestAccount(
        val __typename: String,
        val account: Account?,
        val signupFlowState: SignupFlowState
    )

    /**
     * The created account, exposed through the accountFields fragment. That fragment pulls in
     * profileFields, the only place in the document that uses $profileIconSize, for the icon image
     * size.
     */
    data class Account(
        val __typename: String,
        val accountFields: AccountFields
    )

    companion object {
        val OPERATION_DOCUMENT: String
            get() =
                "mutation NgpSignupCreateGuestAccount" +
                "(" +
                    "\$profileIconSize: ProfileIconSize!, " +
                    "\$locale: String" +
                ") " +
                "{ " +
                    "ngpSignupGuestAccount(options: " +
                    "{ " +
                        "locale: \$locale " +
                    "} ) " +
                    "{ " +
                        "__typename " +
                        "...signupFlowState " +
                        "account " +
                        "{ " +
                            "__typename " +
                            "...accountFields " +
                        "} " +
                    "} " +
                "} " +
                "\u0020" +
                "fragment locValue on LocalizedString " +
                "{ " +
                    "value(locale: \$locale) " +
                "} " +
                "\u0020" +
                "fragment textInputConfig on AcquisitionTextInputConfiguration " +
                "{ " +
                    "label " +
                    "{ " +
                        "value " +
                    "} " +
                    "validationPattern " +
                    "masked " +
                    "minLength " +
                    "maxLength " +
                    "value " +
                "} " +
                "\u0020" +
                "fragment consentFields on AcquisitionConsent " +
                "{ " +
                    "consentKey " +
                    "required " +
                    "label " +
                    "{ " +
                        "__typename " +
                        "...locValue " +
                    "} " +
                    "isPreChecked " +
                "} " +
                "\u0020" +
                "fragment locFormattedValue on LocalizedFormattedString " +
                "{ " +
                    "value(locale: \$locale, format: HTML) " +
                "} " +
                "\u0020" +
                "fragment modeFields on NGPSignupMode " +
                "{ " +
                    "__typename " +
                    "... on NGPSignupRegistrationMode " +
                    "{ " +
                        "title " +
                        "{ " +
                            "__typename " +
                            "...locValue " +
                        "} " +
                        "description " +
                        "{ " +
                            "__typename " +
                            "...locValue " +
                        "} " +
                        "email " +
                        "{ " +
                            "__typename " +
                            "...textInputConfig " +
                        "} " +
                        "password " +
                        "{ " +
                            "__typename " +
                            "...textInputConfig " +
                        "} " +
                        "consents " +
                        "{ " +
                            "__typename " +
                            "...consentFields " +
                        "} " +
                        "submit " +
                        "{ " +
                            "label " +
                            "{ " +
                                "__typename " +
                                "...locValue " +
                            "} " +
                        "} " +
                        "privacyStatementURL " +
                        "footerLines " +
                        "{ " +
                            "__typename " +
                            "...locValue " +
                        "} " +
                    "} " +
                    "... on NGPSignupOrderConfirmMode " +
                    "{ " +
                        "title " +
                        "{ " +
                            "__typename " +
                            "...locValue " +
                        "} " +
                    "} " +
                    "... on NGPSignupMembershipActiveMode " +
                    "{ " +
                        "account " +
                        "{ " +
                            "ownerGuid " +
                            "isNonMember " +
                        "} " +
                    "} " +
                    "... on NGPSignupReturningAccountMode " +
                    "{ " +
                        "title " +
                        "{ " +
                            "__typename " +
                            "...locValue " +
                        "} " +
                        "description " +
                        "{ " +
                            "__typename " +
                            "...locFormattedValue " +
                        "} " +
                        "continue " +
                        "{ " +
                            "label " +
                            "{ " +
                                "__typename " +
                                "...locValue " +
                            "} " +
                        "} " +
                    "} " +
                    "... on NGPSignupAccountConfirmMode " +
                    "{ " +
                        "title " +
                        "{ " +
                            "__typename " +
                            "...locValue " +
                        "} " +
                        "description " +
                        "{ " +
                            "__typename " +
                            "...locFormattedValue " +
                        "} " +
                        "disclaimer " +
                        "{ " +
                            "__typename " +
                            "...locValue " +
                        "} " +
                        "primaryConsent " +
                        "{ " +
                            "__typename " +
                            "...consentFields " +
                        "} " +
                        "consents " +
                        "{ " +
                            "__typename " +
                            "...consentFields " +
                        "} " +
                        "termsOfUseURL " +
                        "privacyStatementURL " +
                        "footerLines " +
                        "{ " +
                            "__typename " +
                            "...locValue " +
                        "} " +
                        "accept " +
                        "{ " +
                            "label " +
                            "{ " +
                                "__typename " +
                                "...locValue " +
                            "} " +
                        "} " +
                    "} " +
                    "... on NGPSignupCopyLinkMode " +
                    "{ " +
                        "title " +
                        "{ " +
                            "__typename " +
                            "...locValue " +
                        "} " +
                        "description " +
                        "{ " +
                            "__typename " +
                            "...locValue " +
                        "} " +
                        "planFeatures " +
                        "{ " +
                            "icon " +
                            "description " +
                            "{ " +
                                "__typename " +
                                "...locValue " +
                            "} " +
                        "} " +
                        "copyLinkInstruction " +
                        "{ " +
                            "__typename " +
                            "...locValue " +
                        "} " +
                        "copyLink " +
                        "{ " +
                            "__typename " +
                            "...locValue " +
                        "} " +
                        "deferCopyLink " +
                        "{ " +
                            "__typename " +
                            "...locValue " +
                        "} " +
                        "signOut " +
                        "{ " +
                            "__typename " +
                            "...locValue " +
                        "} " +
                    "} " +
                "} " +
                "\u0020" +
                "fragment signupFlowState on NGPSignupFlowState " +
                "{ " +
                    "flowKey " +
                    "mode " +
                    "{ " +
                        "__typename " +
                        "...modeFields " +
                    "} " +
                    "error " +
                    "{ " +
                        "reason " +
                        "alert " +
                        "{ " +
                            "title " +
                            "{ " +
                                "__typename " +
                                "...locValue " +
                            "} " +
                            "message " +
                            "{ " +
                                "__typename " +
                                "...locValue " +
                            "} " +
                            "errorCode " +
                            "dismissAction " +
                            "{ " +
                                "label " +
                                "{ " +
                                    "__typename " +
                                    "...locValue " +
                                "} " +
                            "} " +
                            "secondaryAction " +
                            "{ " +
                                "label " +
                                "{ " +
                                    "__typename " +
                                    "...locValue " +
                                "} " +
                            "} " +
                        "} " +
                    "} " +
                "} " +
                "\u0020" +
                "fragment profileFields on Profile " +
                "{ " +
                    "guid " +
                    "userId " +
                    "name " +
                    "isAccountOwner " +
                    "isKids " +
                    "isPinLocked " +
                    "primaryLanguage " +
                    "icon " +
                    "{ " +
                        "image(size: \$profileIconSize) " +
                        "{ " +
                            "url " +
                        "} " +
                    "} " +
                    "publicIdentity " +
                    "{ " +
                        "handle " +
                        "{ " +
                            "fullHandle " +
                        "} " +
                    "} " +
                    "publicIdentityConfiguration " +
                    "{ " +
                        "__typename " +
                        "... on UPIConfiguration " +
                        "{ " +
                            "handleConfiguration " +
                            "{ " +
                                "__typename " +
                                "... on UPIHandleConfiguration " +
                                "{ " +
                                    "handleMinLength " +
                                    "handleMaxLength " +
                                    "handlePattern " +
                                    "isHandleRequired " +
                                "} " +
                                "... on FeatureConfigurationUnavailable " +
                                "{ " +
                                    "reason " +
                                "} " +
                            "} " +
                        "} " +
                        "... on FeatureUnavailable " +
                        "{ " +
                            "reason " +
                        "} " +
                    "} " +
                    "ngpPlayer " +
                    "{ " +
                        "preferredLanguageForGame " +
                        "defaultLanguageForGame " +
                    "} " +
                "} " +
                "\u0020" +
                "fragment accountFields on Account " +
                "{ " +
                    "ownerGuid " +
                    "isNonMember " +
                    "profiles " +
                    "{ " +
                        "__typename " +
                        "...profileFields " +
                    "} " +
                    "membershipStatus " +
                "}"
    }

    /**
     * Value equality over the two variables only. The id, name and document are the same for every
     * instance, so they add nothing to the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check only admits another CreateGuestAccountMutation.
        if (other !is CreateGuestAccountMutation) return false
        if (profileIconSize != other.profileIconSize) return false
        // locale is nullable; != on nullable Strings treats two nulls as equal and null versus a
        // value as different.
        if (locale != other.locale) return false
        return true
    }

    /**
     * Folds the same two fields that equals compares, so equal instances always hash equally.
     */
    override fun hashCode(): Int {
        var result = profileIconSize.hashCode()
        // A null locale contributes 0, so with locale null the result is 31 times
        // profileIconSize.hashCode().
        result = 31 * result + (locale?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints both variable values after a prefix built from the operation name.
     */
    override fun toString(): String =
        "NgpSignupCreateGuestAccountMutation(profileIconSize=$profileIconSize, locale=$locale)"
}
