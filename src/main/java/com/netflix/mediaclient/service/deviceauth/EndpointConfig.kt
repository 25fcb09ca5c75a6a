package com.netflix.mediaclient.service.deviceauth

/** The endpoints under the name GraphQlClientFactory reads the GraphQL endpoint from. */
typealias EndpointConfig = EndpointRegistryProvider

fun EndpointConfig.endpointUrl(): java.net.URL = getGraphQLApiUri()
