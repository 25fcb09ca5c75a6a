package com.netflix.nfgsdk.internal.request.autologin

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/** The GraphQL client's mutate under the name [AutoLoginTokenCreator] calls it by. */
internal suspend fun <M : Mutation.Data> GraphQLClient.execute(mutation: Mutation<M>): ApolloResponse<M> = mutate(mutation)

/** The user agent's GraphQL client, as [AutoLoginTokenCreator] reads it. */
internal val UserAgent.graphQLRepository: GraphQLClient
    get() = getGraphQLRepository()

/** Apollo's [ApolloResponse.dataAssertNoErrors], called as a function. */
internal fun <D : Operation.Data> ApolloResponse<D>.dataAssertNoErrors(): D = dataAssertNoErrors

/** The token the server created, under the name [AutoLoginTokenCreator] reads it by. */
internal val CreateAutoLoginTokenMutation.Data.token: String
    get() = createAutoLoginToken
