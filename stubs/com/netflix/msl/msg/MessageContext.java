/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.msg;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.crypto.ICryptoContext;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.keyx.KeyRequestData;
import com.netflix.msl.tokens.MslUser;
import com.netflix.msl.userauth.PrivateUserAuthenticationData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/** What the sender of one message decides: protection, identities, tokens and the data. */
public interface MessageContext {
    enum ReauthCode { USERDATA_REAUTH, SSOTOKEN_REJECTED }

    Map<String, ICryptoContext> getServiceTokenCryptoContexts();

    String getRemoteEntityIdentity();

    boolean encrypted();

    boolean isIntegrityProtected();

    boolean isNonReplayable();

    boolean isRequestingTokens();

    boolean isSendEntityauthdataWithMasterToken();

    boolean isRestrictEntityauthdataWithMasterTokenToRenewal();

    String getUserId();

    PrivateUserAuthenticationData getUserAuthData(ReauthCode reauthCode, boolean renewable, boolean required);

    MslUser getUser();

    Set<KeyRequestData> getKeyxRequestData() throws MslKeyExchangeException;

    void updateServiceTokens(MessageServiceTokenBuilder builder, boolean handshake) throws MslException;

    void writeData(MessageOutputStream output) throws IOException;

    void getServiceLog(MslEncoderFactory encoder, InputStream input);

    MslContext getDebugContext();
}
