/*
 * Builds the request context for a client that may talk to a GraphQL endpoint. Entity
 * authentication data comes from EntityAuthenticationDataFactory over the ESN provider. Factories
 * are registered for the preshared-key, model-group-key and suffixed unauthenticated schemes,
 * alongside one asymmetric wrapped key exchange factory. Unlike EsnRequestContext, a request URL
 * whose path is exactly /graphql keeps that path instead of being placed under /msl.
 */
package com.netflix.msl.client;

import com.netflix.msl.AsymmetricWrappedKeyExchange;
import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.client.context.MasterContext;
import com.netflix.msl.client.context.UserRequestContext;
import com.netflix.msl.client.entityauth.EntityAuthenticationDataFactory;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.util.ClientAuthenticationUtils;
import com.netflix.msl.client.util.EsnAuthenticator;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.entityauth.EntityAuthenticationFactory;
import com.netflix.msl.entityauth.EntityAuthenticationScheme;
import com.netflix.msl.entityauth.ExtendedAuthenticationScheme;
import com.netflix.msl.entityauth.ModelGroupAuthenticationFactory;
import com.netflix.msl.entityauth.PresharedAuthenticationFactory;
import com.netflix.msl.entityauth.UnauthenticatedSuffixedAuthenticationFactory;
import com.netflix.msl.keyx.ClientKeyExchangeScheme;
import com.netflix.msl.keyx.KeyExchangeFactory;
import com.netflix.msl.keyx.KeyExchangeScheme;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

class GraphqlRequestContext extends BaseRequestContext {

	GraphqlRequestContext(MasterContext master, UserRequestContext userRequest) throws EsnMigrationFailedNoNetworkException, MslEntityAuthException, MslCryptoException, KeyRequestFailedException {
		super(master, userRequest);
	}

	@Override
	protected EntityAuthenticationData getEntityAuthenticationData() throws MslEntityAuthException, MslCryptoException, KeyRequestFailedException {
	    // Creation is delegated to EntityAuthenticationDataFactory with the ESN provider. This is
	    // the one override here declared to throw KeyRequestFailedException.
	    return EntityAuthenticationDataFactory.create(esnProvider);
	}


	@Override
	protected Map<EntityAuthenticationScheme, EntityAuthenticationFactory> getEntityAuthenticationFactories() {
		// Three schemes are registered, each with a new factory. The unauthenticated entry is
		// keyed by the extended NONE_SUFFIXED scheme rather than NONE.
		final Map<EntityAuthenticationScheme, EntityAuthenticationFactory> requests = new HashMap<EntityAuthenticationScheme, EntityAuthenticationFactory>();

		requests.put(EntityAuthenticationScheme.PSK, new PresharedAuthenticationFactory(presharedKeyStore, new ClientAuthenticationUtils()));
		requests.put(EntityAuthenticationScheme.MGK, new ModelGroupAuthenticationFactory(modelGroupKeyStore, new ClientAuthenticationUtils()));
		// The ESN is read once and captured in the authenticator, so this factory instance does
		// not see a later ESN change.
		final EsnAuthenticator entityAuthData = new EsnAuthenticator(esnProvider.getEsn());
		requests.put(ExtendedAuthenticationScheme.NONE_SUFFIXED, new UnauthenticatedSuffixedAuthenticationFactory(entityAuthData));
		return requests;
	}

	@Override
	protected Map<KeyExchangeScheme, KeyExchangeFactory> getKeyExchangeFactories() {
		final Map<KeyExchangeScheme, KeyExchangeFactory> responses = new HashMap<KeyExchangeScheme, KeyExchangeFactory>();
		// Only asymmetric wrapped key exchange is supported.
		final KeyExchangeScheme keyExchangeScheme = ClientKeyExchangeScheme.ASYMMETRIC_WRAPPED;
		final KeyExchangeFactory response = new AsymmetricWrappedKeyExchange(authUtils);
		responses.put(keyExchangeScheme,response);
		return responses;
	}

	@Override
	public URL getRequestUrl(String mslUrl, Object request){
		try {
			URL mslUri=  new URL(mslUrl);
			URL forReq;
			if (mslUri.getPath().equals("/graphql"))
				forReq = new URL(mslUri.getProtocol(), mslUri.getHost(), mslUri.getPort(), mslUri.getPath());
			else
				forReq = new URL(mslUri.getProtocol(), mslUri.getHost(), mslUri.getPort(), "/msl" + mslUri.getPath());
			// A non-null request becomes one more path segment through its string form. Null
			// leaves the URL as built.
			if (request instanceof String) {
				forReq= new URL(forReq.toExternalForm() + "/" + request);
			}
			else if (request != null) {
				forReq=new URL(forReq.toExternalForm() + "/" + request.toString());
			}
			return forReq;
		} catch (MalformedURLException e) {
			// On a malformed URL the request is ignored and the provider's /msl URL is returned,
			// even when mslUrl pointed at /graphql.
			return getServiceAgent().getNetworkProvider().getGroovyApiUri("/msl");
		}


	}

	
}
