/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.store;

import com.netflix.msl.MslException;
import com.netflix.msl.crypto.CryptoContext;
import com.netflix.msl.tokens.MasterToken;
import com.netflix.msl.tokens.ServiceToken;
import com.netflix.msl.tokens.UserIdToken;

import java.util.Set;

/** Keeps the tokens and crypto contexts of a client. */
public interface TokenStore {
    void setCryptoContext(MasterToken masterToken, CryptoContext cryptoContext);

    MasterToken getMasterToken();

    long getNonReplayableId(MasterToken masterToken);

    CryptoContext getCryptoContext(MasterToken masterToken);

    void removeMasterToken(MasterToken masterToken);

    void addUserIdToken(String userId, UserIdToken userIdToken) throws MslException;

    UserIdToken getUserIdToken(String userId);

    void removeUserIdToken(UserIdToken userIdToken);

    void addServiceTokens(Set<ServiceToken> tokens) throws MslException;

    Set<ServiceToken> getServiceTokens(MasterToken masterToken, UserIdToken userIdToken) throws MslException;

    void removeServiceTokens(String name, MasterToken masterToken, UserIdToken userIdToken) throws MslException;
}
