/*
 * Builds the request context for a client that identifies itself by its ESN without
 * authentication. It supplies unauthenticated entity data carrying that ESN, entity authentication
 * factories for the preshared-key and unauthenticated schemes, a single asymmetric wrapped key
 * exchange factory, and the URL each request is sent to. The overrides rely on the inherited
 * esnProvider, presharedKeyStore and authUtils fields.
 */
package com.netflix.msl.client;

import com.netflix.msl.AsymmetricWrappedKeyExchange;
import com.netflix.msl.EsnMigrationFailedNoNetworkException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.client.context.MasterContext;
import com.netflix.msl.client.context.UserRequestContext;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.util.ClientAuthenticationUtils;
import com.netflix.msl.client.util.EsnAuthenticator;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.entityauth.EntityAuthenticationFactory;
import com.netflix.msl.entityauth.EntityAuthenticationScheme;
import com.netflix.msl.entityauth.PresharedAuthenticationFactory;
import com.netflix.msl.entityauth.UnauthenticatedAuthenticationData;
import com.netflix.msl.entityauth.UnauthenticatedAuthenticationFactory;
import com.netflix.msl.keyx.ClientKeyExchangeScheme;
import com.netflix.msl.keyx.KeyExchangeFactory;
import com.netflix.msl.keyx.KeyExchangeScheme;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

final class EsnRequestContext extends BaseRequestContext {

	EsnRequestContext(MasterContext master, UserRequestContext userRequest)
			throws EsnMigrationFailedNoNetworkException, MslEntityAuthException, MslCryptoException, KeyRequestFailedException {
		super(master, userRequest);
	}
	
	@Override
	protected EntityAuthenticationData getEntityAuthenticationData() throws MslEntityAuthException, MslCryptoException {
        // The ESN is read from the provider on each call, so the data carries whatever ESN the
        // provider reports at that moment.
        return new UnauthenticatedAuthenticationData(esnProvider.getEsn());
    }

    @Override
    protected Map<EntityAuthenticationScheme, EntityAuthenticationFactory> getEntityAuthenticationFactories() {
        // A new map is built on every call, holding one factory per scheme.
        final Map<EntityAuthenticationScheme, EntityAuthenticationFactory> requests = new HashMap<EntityAuthenticationScheme, EntityAuthenticationFactory>();
    
        requests.put(EntityAuthenticationScheme.PSK, new PresharedAuthenticationFactory(presharedKeyStore, new ClientAuthenticationUtils()));
        // The ESN is read once here and captured in the authenticator, so this factory instance
        // does not see a later ESN change.
        final EsnAuthenticator entityAuthData = new EsnAuthenticator(esnProvider.getEsn());
        requests.put(EntityAuthenticationScheme.NONE, new UnauthenticatedAuthenticationFactory(entityAuthData));
        return requests;
    }
    
    @Override
    protected Map<KeyExchangeScheme, KeyExchangeFactory> getKeyExchangeFactories() {
        final Map<KeyExchangeScheme, KeyExchangeFactory> responses = new HashMap<KeyExchangeScheme, KeyExchangeFactory>();       
        // Only the asymmetric wrapped scheme gets a factory.
        final KeyExchangeScheme keyExchangeScheme = ClientKeyExchangeScheme.ASYMMETRIC_WRAPPED;
        final KeyExchangeFactory response = new AsymmetricWrappedKeyExchange(authUtils);
        responses.put(keyExchangeScheme,response);
        return responses;
    }
    
    @Override
    public URL getRequestUrl(String mslUrl, Object request){
        try {
            URL mslUri=  new URL(mslUrl);
        	// Protocol, host, port and path of mslUrl are kept. Query and fragment are dropped.
        	URL forReq = new URL(mslUri.getProtocol(), mslUri.getHost(), mslUri.getPort(), "/msl" + mslUri.getPath());
        	if (request instanceof String) {
                forReq= new URL(forReq.toExternalForm() + "/" + request);
            }
        	else if (request != null) {
                forReq=new URL(forReq.toExternalForm() + "/" + request.toString());
            }
        	return forReq;
		} catch (MalformedURLException e) {
            // If a URL is malformed, the request argument is dropped and the network provider's
            // URL for /msl is returned.
            return getServiceAgent().getNetworkProvider().getGroovyApiUri("/msl");
		}

    	
    }

}
