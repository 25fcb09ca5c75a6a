/*
 * Runs each social network call class against a GraphQL server whose next reply is set through
 * answer, then checks both the mapped result and the recorded request text. The client object
 * forwards queries and mutations to the server's Apollo client and rethrows any exception a
 * response carries, so the calls see transport failures as thrown errors. The first group of tests
 * covers one success path per call. The second covers how error typenames, missing data, GraphQL
 * errors and a stopped server map to the result's error codes.
 */
package com.netflix.games.social.network

import android.app.Application
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.mediaclient.service.network.request.model.RequestType
import com.netflix.nfgsdk.internal.graphql.LoopbackGraphQL
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The social network calls over a GraphQL server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialNetworkCallsTest {
    /**
     * Owns the server, the Apollo client pointed at it and the log of request bodies. It is closed
     * after each test.
     */
    private val loopback = LoopbackGraphQL()
    private val apollo = loopback.apollo
    /**
     * A getter, so each read sees the log as it stands at that moment.
     */
    private val requests get() = loopback.requests
    /**
     * Delegates to the server's answer property, so assigning it here sets the reply to the next
     * request.
     */
    private var answer by loopback::answer
    /** The GraphQLClient role: a transport failure is thrown, as the calls expect (Apollo 4 only reports it). */
    private val client = object : GraphQLClient {
        // tag and label are not passed on. A response carrying an exception is not returned; that
        // exception is thrown instead.
        override suspend fun <Q : Query.Data> query(query: Query<Q>, tag: String, label: String): ApolloResponse<Q> =
            apollo.query(query).execute().also { it.exception?.let { e -> throw e } }

        // Follows the same rethrow rule as query, and none of the extra mutation arguments reach
        // Apollo.
        override suspend fun <M : Mutation.Data> mutate(
            mutation: Mutation<M>, type: RequestType, tag: String, enabled: Boolean, label: String,
        ): ApolloResponse<M> = apollo.mutation(mutation).execute().also { it.exception?.let { e -> throw e } }
    }

    @After
    fun stop() = loopback.close()

    /**
     * extra is appended inside the typed object and so must start with a comma. For example,
     * reply("f", "T", ",\"x\":1") gives {"data":{"f":{"__typename":"T","x":1}}}.
     */
    private fun reply(field: String, typename: String, extra: String = "") {
        answer = """{"data":{"$field":{"__typename":"$typename"$extra}}}"""
    }

    /**
     * An entry for "me" with only the ucid and relationship set, used by the acknowledgement
     * calls, which take entries and return them.
     */
    private fun entry(ucid: String, relationship: SocialRelationship) = SocialPlayerEntry(
        "me", ucid, null, null, relationship, SocialNotificationState.NONE, PresenceStatus.OFFLINE, null, null, null, null,
    )

    // --- one per job ---

    @Test
    fun sendInvitationReturnsTheReceiver() = runBlocking {
        reply("ngpFriendship_sendInvitation", "NGPFriendship_SendInvitationSuccess", ""","receiverId":"p2"""")
        // The result's id comes from receiverId. The request must carry the operation name and the
        // quoted player id.
        val result = SendInviteRequest(client, "p2").execute()
        assertEquals("p2", result.data!!.id)
        assertTrue(requests.single().contains("NgpFriendshipSendInvitation"))
        assertTrue(requests.single().contains("\"p2\""))
    }

    @Test
    fun acceptInvitationReturnsTheSender() = runBlocking {
        reply("ngpFriendship_acceptInvitation", "NGPFriendship_AcceptInvitationSuccess", ""","senderId":"p3"""")
        assertEquals("p3", AcceptInviteRequest(client, "p3").execute().data!!.id)
        assertTrue(requests.single().contains("NgpFriendshipAcceptInvitation"))
    }

    @Test
    fun rejectInvitationReturnsTheSender() = runBlocking {
        reply("ngpFriendship_rejectInvitation", "NGPFriendship_RejectInvitationSuccess", ""","senderId":"p4"""")
        // FriendIdLookup is the call that sends the reject-invitation mutation, and it returns
        // senderId, as the request check below confirms.
        assertEquals("p4", FriendIdLookup(client, "p4").fetch().data!!.id)
        assertTrue(requests.single().contains("NgpFriendshipRejectInvitation"))
    }

    @Test
    fun removeFriendReturnsThePlayer() = runBlocking {
        reply("ngpFriendship_removeFriend", "NGPFriendship_RemoveFriendSuccess", ""","playerId":"p5"""")
        // FriendIdResolver sends the remove-friend mutation and returns playerId.
        assertEquals("p5", FriendIdResolver(client, "p5").resolve().data!!.id)
        assertTrue(requests.single().contains("NgpFriendshipRemoveFriend"))
    }

    @Test
    fun blockReturnsTheBlockedPlayer() = runBlocking {
        reply("ngpPlayerPrivacy_addPlayerBlock", "NGPPlayerPrivacy_AddPlayerBlockSuccess", ""","blockedId":"p6"""")
        // FriendRequestSender sends the add-block mutation and returns blockedId.
        assertEquals("p6", FriendRequestSender(client, "p6").send().data!!.id)
        assertTrue(requests.single().contains("NgpPlayerPrivacyAddBlock"))
    }

    @Test
    fun unblockReturnsTheUnblockedPlayer() = runBlocking {
        reply("ngpPlayerPrivacy_removePlayerBlock", "NGPPlayerPrivacy_RemovePlayerBlockSuccess", ""","unblockedId":"p7"""")
        // SocialOperationCall sends the remove-block mutation and returns unblockedId.
        assertEquals("p7", SocialOperationCall(client, "p7").execute().data!!.id)
        assertTrue(requests.single().contains("NgpPlayerPrivacyRemoveBlock"))
    }

    @Test
    fun privacySettingUpdateReturnsTheSetting() = runBlocking {
        reply("ngpPlayerPrivacy_updatePrivacySetting", "NGPPlayerPrivacy_UpdatePrivacySettingSuccess", ""","setting":"s1"""")
        // The id is the setting the server echoes back, which matches the requested s1 here. A
        // different echo fails, as privacySettingForAnotherIdIsAFailure shows.
        assertEquals("s1", SocialSettingUpdater(client, "s1", SettingScope.FRIENDS).update().data!!.id)
        assertTrue(requests.single().contains("NpgPrivacySettingUpdate"))
    }

    @Test
    fun acknowledgeFriendsReturnsTheEntries() = runBlocking {
        reply("ngpSocial_acknowledgeFriend", "NGPSocial_AcknowledgeNotificationSuccess", ""","notifications":[],"ngpCurrentPlayer":null""")
        val entries = listOf(entry("p8", SocialRelationship.CONNECTED))
        // On success the call returns the same entries it was given, not the reply's empty
        // notifications list. The request names each entry's ucid as playerId.
        assertEquals(entries, FriendAcknowledger(client, entries).acknowledge().data)
        assertTrue(requests.single().contains("\"playerId\":\"p8\""))
    }

    @Test
    fun acknowledgeInvitationsReturnsTheEntries() = runBlocking {
        reply("ngpSocial_acknowledgeInvitation", "NGPSocial_AcknowledgeNotificationSuccess", ""","notifications":[],"ngpCurrentPlayer":null""")
        val entries = listOf(entry("p9", SocialRelationship.INCOMING_INVITE))
        assertEquals(entries, AcknowledgeInvitation(client, entries).acknowledge().data)
        assertTrue(requests.single().contains("acknowledgeInvitation"))
    }

    @Test
    fun presenceMapsEachPlayer() = runBlocking {
        answer = """{"data":{"ngpPlayers":[""" +
            """{"__typename":"NGPPlayer","id":"a","presence":{"status":"ONLINE","activeAt":null,"app":null,"isPlayingSameGame":true}},""" +
            """{"__typename":"NGPPlayerNotFoundError","playerId":"b","localizedDescription":null},""" +
            """{"__typename":"NGPPlayerLookupError","playerId":"c","localizedDescription":null}]}}"""
        // The duplicate "a" is sent only once, in first-seen order, as the request check shows.
        // Each reply element maps by typename: NGPPlayer gives presence info,
        // NGPPlayerNotFoundError gives -8001 and NGPPlayerLookupError gives -8002.
        val map = PresenceSnapshot(client, listOf("a", "b", "c", "a")).load().data!!
        assertEquals(PresenceStatus.ONLINE, map["a"]!!.presenceInfo!!.status)
        // isPlayingSameGame true becomes isActive true.
        assertEquals(true, map["a"]!!.presenceInfo!!.isActive)
        assertEquals(-8001, map["b"]!!.error!!.code)
        assertEquals(-8002, map["c"]!!.error!!.code)
        assertTrue(requests.single().contains("[\"a\",\"b\",\"c\"]"))
    }

    @Test
    fun sentInvitationsAreReadFromTheCurrentPlayer() = runBlocking {
        // The player fields of a sent invitation cannot be read (their fragment's strings are hidden), so
        // the list is empty.
        reply("ngpCurrentPlayer", "NGPCurrentPlayer", ""","id":"me","friendshipSentInvitations":[]""")
        assertEquals(emptyList<SocialPlayerServerEntry>(), OutgoingInvitesFetcher(client, "me").fetch().data)
        assertTrue(requests.single().contains("NgpFriendshipInvitationsSent"))
    }

    // --- rules and branches ---

    @Test
    fun noCurrentPlayerIsAnEmptyResponse() = runBlocking {
        answer = """{"data":{"ngpCurrentPlayer":null}}"""
        val result = OutgoingInvitesFetcher(client, "me").fetch()
        // A null ngpCurrentPlayer is an error with code -1 and a fixed message, not an empty list.
        assertEquals(-1, result.error!!.code)
        assertEquals("Empty response from server", result.error!!.message)
    }

    @Test
    fun sendInvitationErrorsMapToTheirCodes() = runBlocking {
        reply("ngpFriendship_sendInvitation", "NGPFriendship_CurrentPlayerFriendshipLimitError", ""","description":"full"""")
        val limit = SendInviteRequest(client, "p2").execute()
        // A friendship-limit typename maps to -6111, and its description becomes the message.
        assertEquals(-6111, limit.error!!.code)
        assertEquals("full", limit.error!!.message)
        reply("ngpFriendship_sendInvitation", "NGPFriendship_SendInvitationSuccess", ""","receiverId":null""")
        // A success typename with a null receiverId still fails, with -1.
        assertEquals(-1, SendInviteRequest(client, "p2").execute().error!!.code)
    }

    @Test
    fun blockErrorsMapToTheirCodes() = runBlocking {
        reply("ngpPlayerPrivacy_addPlayerBlock", "NGPPlayerPrivacy_DuplicatePlayerBlockError", ""","description":"dup"""")
        val duplicate = FriendRequestSender(client, "p6").send()
        // DuplicatePlayerBlockError maps to -6204 and carries its description.
        assertEquals(-6204, duplicate.error!!.code)
        assertEquals("dup", duplicate.error!!.message)
        reply("ngpPlayerPrivacy_addPlayerBlock", "SomethingNew")
        // A typename the call does not know falls back to -6201.
        assertEquals(-6201, FriendRequestSender(client, "p6").send().error!!.code)
    }

    @Test
    fun unblockOfAnUnknownBlockIs6205() = runBlocking {
        reply("ngpPlayerPrivacy_removePlayerBlock", "NGPPlayerPrivacy_PlayerBlockNotFoundError", ""","description":"none"""")
        assertEquals(-6205, SocialOperationCall(client, "p7").execute().error!!.code)
    }

    @Test
    fun privacySettingForAnotherIdIsAFailure() = runBlocking {
        reply("ngpPlayerPrivacy_updatePrivacySetting", "NGPPlayerPrivacy_UpdatePrivacySettingSuccess", ""","setting":"other"""")
        val result = SocialSettingUpdater(client, "s1", SettingScope.FRIENDS).update()
        // The echoed "other" differs from the requested "s1", so the result is -1 with no data.
        assertEquals(-1, result.error!!.code)
        assertNull(result.data)
    }

    @Test
    fun graphQlErrorsAreMinusOneAndNetworkFailuresMinusSeven() = runBlocking {
        answer = """{"errors":[{"message":"denied"}],"data":null}"""
        // A GraphQL error without a reason maps to -1.
        assertEquals(-1, FriendIdResolver(client, "p5").resolve().error!!.code)
        answer = """{"errors":[{"message":"too big","extensions":{"reason":"INPUT_EXCEEDED_SIZE_LIMIT"}}],"data":null}"""
        val tooBig = PresenceSnapshot(client, listOf("a")).load().error!!
        // A reason of INPUT_EXCEEDED_SIZE_LIMIT in extensions maps to -2001 and keeps the error's
        // message.
        assertEquals(-2001, tooBig.code)
        assertEquals("too big", tooBig.message)
        // With the server stopped, the client rethrows the transport exception, and the call maps
        // it to -7.
        loopback.stopServer()
        assertEquals(-7, AcceptInviteRequest(client, "p3").execute().error!!.code)
    }
}
