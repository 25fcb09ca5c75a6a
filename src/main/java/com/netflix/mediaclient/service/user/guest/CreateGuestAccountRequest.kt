/*
 * Sends the guest-account creation mutation through an authenticated GraphQL call and turns the
 * reply into a signup flow result. The single suspend method builds the mutation and awaits the
 * response. It then chooses between success and two failure statuses, based on the returned flow
 * state, the account fields and whether a profile is already selected on the device. Cancellation
 * is passed on to the caller, and every other exception becomes a failure with a status code and
 * no flow state.
 */
package com.netflix.mediaclient.service.user.guest

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus as CommonStatuses
import com.netflix.mediaclient.android.app.NetflixStatus as StatusWithCode
import com.netflix.mediaclient.service.user.GuestModeAutomation as UserAccountHelper
import com.netflix.mediaclient.service.user.execute
import com.netflix.mediaclient.service.user.guest.GuestAccountManager.SignupFlowState as CreateGuestAccountResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CreateGuestAccountMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.GuestSignupStep
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize as ImageSize
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds the Android context, which is used only for the profile-selection check, the GraphQL
 * client, and the guid that is passed as the mutation's locale argument.
 */
class CreateGuestAccountRequest(
    private val context: Context,
    private val client: GraphQlClient,
    private val guid: String
) {

    /**
     * Never throws an Exception, except CancellationException when the calling coroutine is
     * cancelled. Every other outcome, including network errors, comes back as a
     * CreateGuestAccountResult.
     */
    suspend fun execute(): CreateGuestAccountResult {
        return try {
            Log.d("nf_guestaccount_create", "making ngpSignupGuestAccount call")
            val imageSize = ImageSize.SQUARE_320
            val createAccountMutation =
                CreateGuestAccountMutation(profileIconSize = imageSize, locale = guid)
            // requiresAuth = true asks the client to send the call authenticated; an
            // ApolloNetworkException thrown here is mapped to NETWORK_ERROR in the catch below.
            val response = client.execute(createAccountMutation, requiresAuth = true)
            // Every lookup is null-safe, so a response without data gives a null flow state here
            // instead of throwing.
            val signupFlowState: SignupFlowState? = response.data?.createGuestAccount?.signupFlowState
            // The account only counts as created when the returned flow state is the guest account step
            val isSignupFlowStateGuestAccountStep =
                signupFlowState?.metrics?.name == GuestSignupStep.guestAccountStep().name
            val accountFields: AccountFields? = response.data?.createGuestAccount?.account?.fields
            val ownerGuid = accountFields?.ownerGuid

            Log.logFormatted("nf_guestaccount_create", "making call response: %s", response)
            // Success needs both the guest-account step and no selected profile, so a device that
            // already has a profile selected gets ACCOUNT_NOT_CREATED even when the server
            // reported the step.
            if (isSignupFlowStateGuestAccountStep && !UserAccountHelper.isProfileSelected(context)) {
                if (ownerGuid != null && accountFields != null) {
                    Log.d("nf_guestaccount_create", "suceess, owenerGuid: $ownerGuid, accountFields: $accountFields")
                    CreateGuestAccountResult.Success.create(signupFlowState, accountFields)
                } else {
                    Log.e(
                        GuestAccountManager.logTag,
                        "NgpCreateGuestAccountRequest is missing data"
                    )
                    // The step matched but the owner guid or account fields are absent, so the
                    // result is INCORRECT_SEQUENCE and still carries the flow state for the
                    // caller.
                    CreateGuestAccountResult.Failure(CommonStatuses.INCORRECT_SEQUENCE, signupFlowState)
                }
            } else {
                Log.d("nf_guestaccount_create", "account is not created")
                CreateGuestAccountResult.Failure(CommonStatuses.ACCOUNT_NOT_CREATED, signupFlowState)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("nf_guestaccount_create", "Exception ${e.localizedMessage}")
            // Default status for any exception other than ApolloNetworkException, which switches
            // it to NETWORK_ERROR.
            var status = StatusCode.NGP_CREATE_GUEST_ACCOUNT_FAILURE
            if (e is ApolloNetworkException) {
                status = StatusCode.NETWORK_ERROR
            }
            // No flow state is available after an exception, so the failure carries null.
            CreateGuestAccountResult.Failure(StatusWithCode(status), null)
        }
    }

    companion object
}
