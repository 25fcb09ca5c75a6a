/*
 * Keeps the client's MSL token state in memory and writes a JSON snapshot of it through the host's
 * data persistence provider after most changes. The state is master tokens with their crypto
 * contexts, user ID tokens keyed by user ID, a non-replayable ID counter per master token serial
 * number, and service tokens. Service tokens are split into an unbound set and two maps grouped by
 * master token serial number and user ID token serial number. Removals cascade: dropping the last
 * master token with a given serial drops its counter, its user ID tokens and every service token
 * bound to them, and dropping a user ID token drops its bound service tokens. Service tokens are
 * accepted only once the master token and user ID token they are bound to are stored. A
 * UserIdTokenContext is also kept, built from a user ID supplied by the host, and is never written
 * to the snapshot.
 */
package com.netflix.msl.client.store;

import android.content.Context;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslError;
import com.netflix.msl.MslException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.UserIdTokenContext;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.WidevineCryptoContext;
import com.netflix.msl.client.config.ClientHost;
import com.netflix.msl.client.util.EncodingUtils;
import com.netflix.msl.crypto.CryptoContext;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.store.TokenStore;
import com.netflix.msl.tokens.MasterToken;
import com.netflix.msl.tokens.ServiceToken;
import com.netflix.msl.tokens.UserIdToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Master tokens are the keys of cryptoContexts, so a master token counts as stored exactly when it
 * has a crypto context; getMasterToken, addUserIdToken and addServiceTokens all check membership
 * through that key set.
 */
public class MslStore implements TokenStore {
    /** Largest valid non-replayable ID. */
    private static final long MAX_LONG_VALUE = 9007199254740992L;

    /**
     * Keyed by MasterToken object while the counters and service token maps are keyed by serial
     * number; removeMasterToken therefore treats several stored keys with one serial as possible
     * and cascades only when none remains.
     */
    protected final Map<MasterToken, CryptoContext> cryptoContexts =
            new ConcurrentHashMap<MasterToken, CryptoContext>();
    /**
     * One token per user ID; a later addUserIdToken or renameUserId for the same key replaces the
     * token held there.
     */
    protected final Map<String, UserIdToken> userIdTokens =
            new ConcurrentHashMap<String, UserIdToken>();
    /**
     * Master token serial number mapped to the last non-replayable ID issued for it; a missing
     * entry is read as 0.
     */
    protected final Map<Long, Long> nonReplayableIds =
            new ConcurrentHashMap<Long, Long>();

    /**
     * Tokens bound to neither a master token nor a user ID token; every getServiceTokens call
     * returns all of them, whatever its arguments.
     */
    protected final Set<ServiceToken> unboundServiceTokens =
            new HashSet<ServiceToken>();
    /**
     * A service token bound to both a master token and a user ID token is stored in this map and
     * in uitServiceTokens, so removal code must clean both.
     */
    protected final Map<Long, Set<ServiceToken>> mtServiceTokens =
            new ConcurrentHashMap<Long, Set<ServiceToken>>();
    /**
     * Grouped by the user ID token serial number of each service token.
     */
    protected final Map<Long, Set<ServiceToken>> uitServiceTokens =
            new ConcurrentHashMap<Long, Set<ServiceToken>>();
    /**
     * Passed to every toMslEncoding call, both in saveStore and in getEncodedMasterToken.
     */
    protected MslEncoderFactory metricsCollector;
    /**
     * Written by updateUserIdTokenContext and loadLastUserIdTokenContext, set to null by
     * clearUserIdTokenContext, and left out of the snapshot that saveStore writes.
     */
    protected UserIdTokenContext userIdTokenContext;
    /**
     * Host callback that supplies the persistence provider, exception logging, the profile and
     * user ID lookups, and logout.
     */
    protected ClientHost user;
    private  Context context;

    /**
     * Rejects a null context or host with IllegalArgumentException; the encoder factory is not
     * checked, and all maps start empty because nothing is loaded here.
     */
    public MslStore(Context context, ClientHost user, MslEncoderFactory metricsCollector) {
        if (context == null) {
            throw new IllegalArgumentException("Context can not be null!");
        }
        if (user == null) {
            throw new IllegalArgumentException("User can not be null!");
        }
        this.context = context;
        this.user = user;
        this.metricsCollector = metricsCollector;
    }

    /**
     * A null crypto context is handled as a removal with the full removeMasterToken cascade, so a
     * null value never reaches the map, which as a ConcurrentHashMap would reject it.
     */
    @Override
    public final synchronized void setCryptoContext(final MasterToken masterToken, final CryptoContext cryptoContext) {
        if (cryptoContext == null) {
            removeMasterToken(masterToken);
            return;
        }

        // For an equal key already present, only the stored context changes.
        cryptoContexts.put(masterToken, cryptoContext);

        
        saveStore();
    }


    /**
     * Linear scan keeping the token for which isNewerThan wins; for two tokens A and B where B is
     * newer than A, B is returned whichever the key set yields first. With no stored master token
     * the result is null.
     */
    @Override
    public final synchronized MasterToken getMasterToken() {
        MasterToken masterToken = null;
        for (final MasterToken mt : cryptoContexts.keySet()) {
            if (masterToken == null || mt.isNewerThan(masterToken)) {
                masterToken = mt;
            }
        }
        return masterToken;
    }

    @Override
    public final synchronized void removeMasterToken(final MasterToken masterToken) {
        // Runs before any deletion so the context is captured while the user's token is still in
        // userIdTokens; if no such token and no context exist, the host is asked to log out.
        updateUserIdTokenContext();
        final CryptoContext cryptoContext = cryptoContexts.remove(masterToken);
        if (cryptoContext != null) {
            // The context is already out of the map at this point, so a non-Widevine context
            // leaves the store without it and the IllegalStateException skips the cascade and
            // saveStore.
            if (cryptoContext instanceof WidevineCryptoContext) {
                ((WidevineCryptoContext) cryptoContext).destroy();
            } else {
                throw new IllegalStateException("Not Widevine crypto context: " + cryptoContext);
            }
            final long masterSerial = masterToken.getSerialNumber();
            // The counters and service token groups are keyed by serial number, so they are
            // cleaned only when no other stored master token shares this serial.
            boolean found = false;
            for (final MasterToken mt : cryptoContexts.keySet()) {
                if (mt.getSerialNumber() == masterSerial) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // After this, a token with the same serial gets IDs starting again from 1 in
                // getNonReplayableId.
                nonReplayableIds.remove(masterSerial);
                // deleteUserIdToken removes entries from userIdTokens while this loop walks its
                // values; ConcurrentHashMap iterators are weakly consistent and do not throw on
                // that.
                for (final UserIdToken userIdToken : userIdTokens.values()) {
                    if (userIdToken.isBoundTo(masterToken)) {
                        deleteUserIdToken(userIdToken);
                    }
                }
                try {
                    // Passing a master token and no user ID token selects the master-token branch,
                    // which removes every service token bound to this master token, including
                    // those also bound to a user ID token.
                    removeServiceTokensInternal(null, masterToken, null);
                } catch (final MslException e) {
                    // With no user ID token passed the mismatch check cannot fail, so any
                    // MslException is reported as an internal error instead of being declared.
                    throw new MslInternalException("Unexpected exception while removing master token bound service tokens.", e);
                }
            }
        }else {
            // An unknown master token is only logged, and the store is still saved below.
            user.logHandledException("Crypto context not found for master token!", null, null, false);
        }
        saveStore();
    }
    /* Nonreplayable IDs.  */
    @Override
    public final synchronized long getNonReplayableId(final MasterToken masterToken) {
        // The stored value is the last ID issued; one more is returned and written back. Example:
        // stored 5 returns and stores 6, no entry returns 1, and stored MAX_LONG_VALUE wraps to 0.
        final long masterSerial = masterToken.getSerialNumber();
        Long number = nonReplayableIds.get(masterSerial);
        final long nonReplayableId = (number != null) ? number.longValue() : 0;
        // A stored value outside 0 to MAX_LONG_VALUE is refused instead of being wrapped.
        if (nonReplayableId < 0 || nonReplayableId > MAX_LONG_VALUE)
            throw new MslInternalException("Non-replayable ID " + nonReplayableId + " is outside the valid range.");

        final long nextId = (nonReplayableId == MAX_LONG_VALUE) ? 0 : nonReplayableId + 1;
        nonReplayableIds.put(masterSerial, nextId);
        // Each issued ID goes to the snapshot before it is returned, as far as the best-effort
        // saveStore manages.
        saveStore();
        return nextId;
    }
    /**
     * Null when the token was never stored or has been removed, including through setCryptoContext
     * with a null context.
     */
    @Override
    public final synchronized CryptoContext getCryptoContext(final MasterToken masterToken) {
        return cryptoContexts.get(masterToken);
    }

    /**
     * Builds one JSON object holding six arrays, one for each collection except the context, and
     * passes its string to the host's persistence provider. Tokens are written as their JSON MSL
     * encoding turned into a string by EncodingUtils, and serial numbers and counters are written
     * as plain numbers.
     */
    private synchronized void saveStore() {
        try {
            // Save crypto contexts & master tokens
            final JSONObject root = new JSONObject();
            final JSONArray cc = new JSONArray();
            root.put("cryptoContexts", cc);
            for (final MasterToken masterToken : cryptoContexts.keySet()) {
                final JSONObject ccJSON = new JSONObject();
                ccJSON.put("masterToken", EncodingUtils.encodeToString(masterToken.toMslEncoding(metricsCollector, MslEncoderFormat.JSON)));
                // The cast requires every stored context to be a WidevineCryptoContext; any other
                // type throws ClassCastException, which the catch below absorbs, so no snapshot is
                // written.
                final WidevineCryptoContext cryptoContext = (WidevineCryptoContext) cryptoContexts.get(masterToken);
                if (cryptoContext != null)
                    ccJSON.put("cryptoContext", cryptoContext.serialize());
                cc.put(ccJSON);
            }

            // Save user ID tokens
            final JSONArray uit = new JSONArray();
            root.put("userIdTokens", uit);
            for (final String userId : userIdTokens.keySet()) {
                final JSONObject uitJSON = new JSONObject();
                final UserIdToken userIdToken = userIdTokens.get(userId);
                uitJSON.put("userId", userId);
                if (userIdToken != null) {
                    uitJSON.put("userIdToken", EncodingUtils.encodeToString(userIdToken.toMslEncoding(metricsCollector, MslEncoderFormat.JSON)));
                    uitJSON.put("mtSerialNumber", userIdToken.getMasterTokenSerialNumber());
                }
                uit.put(uitJSON);
            }

            // Save non-replayable IDs
            final JSONArray nr = new JSONArray();
            root.put("nonReplayableIds", nr);
            for (final Long masterSerial : nonReplayableIds.keySet()) {
                final JSONObject nrJSON = new JSONObject();
                // Each entry pairs a master token serial number with the last ID issued for it.
                nrJSON.put("mtSerialNumber", masterSerial);
                nrJSON.put("nonReplayableId", nonReplayableIds.get(masterSerial));
                nr.put(nrJSON);
            }

            // Save unbound service tokens.
            final JSONArray unbound = new JSONArray();
            root.put("unboundServiceTokens", unbound);
            for (final ServiceToken serviceToken : unboundServiceTokens) {
                final String serviceTokenJSON = EncodingUtils.encodeToString(serviceToken.toMslEncoding(metricsCollector, MslEncoderFormat.JSON));
                unbound.put(serviceTokenJSON);
            }

            // Save master token bound service tokens.
            final JSONArray mtServiceTokenSet = new JSONArray();
            root.put("mtServiceTokens", mtServiceTokenSet);
            for (final Long masterSerialNumber : mtServiceTokens.keySet()) {
                final JSONObject msServiceTokenSetJSON = new JSONObject();
                mtServiceTokenSet.put(msServiceTokenSetJSON);
                // Each group records the master token serial number it is keyed by, followed by
                // its tokens.
                msServiceTokenSetJSON.put("mtSerialNumber", masterSerialNumber);
                final JSONArray msServiceTokens = new JSONArray();
                msServiceTokenSetJSON.put("serviceTokenSet", msServiceTokens);
                final Set<ServiceToken> msTokens = mtServiceTokens.get(masterSerialNumber);
                if (msTokens != null) {
                    for (final ServiceToken serviceToken: msTokens) {
                        final JSONObject serviceTokenSetJSON = new JSONObject();
                        msServiceTokens.put(serviceTokenSetJSON);
                        // uit is optional.
                        if (serviceToken.isUserIdTokenBound())
                            serviceTokenSetJSON.put("uitSerialNumber", serviceToken.getUserIdTokenSerialNumber());
                        // mt is required.
                        serviceTokenSetJSON.put("serviceToken", EncodingUtils.encodeToString(serviceToken.toMslEncoding(metricsCollector, MslEncoderFormat.JSON)));
                    }
                }
            }

            // Save user ID token bound service tokens.
            final JSONArray uitServiceTokenSet = new JSONArray();
            root.put("uitServiceTokens", uitServiceTokenSet);
            for (final Long userIdSerialNumber : uitServiceTokens.keySet()) {
                final JSONObject uitServiceTokenSetJSON = new JSONObject();
                uitServiceTokenSet.put(uitServiceTokenSetJSON);
                // Same layout as the master token groups, keyed by user ID token serial number.
                uitServiceTokenSetJSON.put("uitSerialNumber", userIdSerialNumber);
                final JSONArray uitServiceTokens = new JSONArray();
                uitServiceTokenSetJSON.put("serviceTokenSet", uitServiceTokens);
                final Set<ServiceToken> uitTokens = this.uitServiceTokens.get(userIdSerialNumber);
                if (uitTokens != null) {
                    for (final ServiceToken serviceToken: uitTokens) {
                        final JSONObject serviceTokenJSON = new JSONObject();
                        uitServiceTokens.put(serviceTokenJSON);
                        // mt is optional.
                        if (serviceToken.isMasterTokenBound())
                            serviceTokenJSON.put("mtSerialNumber", serviceToken.getMasterTokenSerialNumber());
                        // uit is required.
                        serviceTokenJSON.put("serviceToken", EncodingUtils.encodeToString(serviceToken.toMslEncoding(metricsCollector, MslEncoderFormat.JSON)));
                    }
                }
            }

            // Reached only if every encoding step above succeeded; any Throwable thrown while
            // building or saving abandons this snapshot without telling the caller.
            user.getDataPersistenceProvider().saveMslStore(root.toString());
        }catch (Throwable t) {
            // Saving the store is best effort.
        }
    }

    /**
     * Unbound service tokens and the user ID token context are left as they are. Widevine crypto
     * contexts are destroyed before they are dropped.
     */
    public final synchronized void clear() {
        // Contexts are destroyed before the maps are emptied, because after that the store no
        // longer holds them.
        for (final CryptoContext cryptoContext : cryptoContexts.values()) {
            if (cryptoContext instanceof WidevineCryptoContext)
                ((WidevineCryptoContext) cryptoContext).destroy();
        }
        cryptoContexts.clear();
        nonReplayableIds.clear();
        userIdTokens.clear();
        uitServiceTokens.clear();
        mtServiceTokens.clear();
        saveStore();
    }

    /**
     * Accepted only when the token is bound to a master token that currently has a crypto context;
     * otherwise USERIDTOKEN_MASTERTOKEN_NOT_FOUND is thrown and nothing changes.
     */
    @Override
    public final synchronized void addUserIdToken(final String userId, final UserIdToken userIdToken) throws MslException {
        // The user ID token must be associated with an existing master token.
        for (final MasterToken masterToken : cryptoContexts.keySet()) {
            if (userIdToken.isBoundTo(masterToken)) {
                // The previous token is read only to skip saveStore when an equal token is added
                // again under the same user ID.
                final UserIdToken oldUserIdToken = userIdTokens.get(userId);
                userIdTokens.put(userId, userIdToken);

                if(oldUserIdToken == null || !oldUserIdToken.equals(userIdToken)){
                    saveStore();
                }
                return;
            }
        }

        // Throw an exception if the associated master token was not found.
        throw new MslException(MslError.USERIDTOKEN_MASTERTOKEN_NOT_FOUND, "uit master token serial number " + userIdToken.getMasterTokenSerialNumber());
    }

    /**
     * Moves the token stored under one user ID to another key. Null IDs throw INVALID_USER_ID and
     * equal IDs do nothing. A missing old ID is accepted as already renamed when the new ID is
     * present; when both are missing, USERIDTOKEN_NOT_FOUND is thrown. Service tokens are not
     * touched because they are grouped by serial number, not by user ID.
     */
    public final synchronized void renameUserId(String oldUserId, String newUserId) throws MslException {

        if(oldUserId == null)
            throw new MslException(MslError.INVALID_USER_ID, "Old userId cannot be null");

        if(newUserId == null)
            throw new MslException(MslError.INVALID_USER_ID, "New userId cannot be null");

        if(oldUserId.equals(newUserId))
            return;

        // The old user id must exist in the store.
        UserIdToken rename = this.userIdTokens.get(oldUserId);
        if (rename == null) {
            // Nothing to rename if the token is already stored under the new user id.
            if(!this.userIdTokens.containsKey(newUserId))
                throw new MslException(MslError.USERIDTOKEN_NOT_FOUND, "UserIdToken not found for given old user ID: " + oldUserId);
            else
                return;
        }
        // Insert the user id token into the user id store with the new user id, and remove the old user id.
        userIdTokens.remove(oldUserId);

        this.userIdTokens.containsKey(newUserId);

        // Overwrites any token already stored under newUserId.
        userIdTokens.put(newUserId, rename);
        saveStore();
    }

    /**
     * A null user ID returns null instead of reaching ConcurrentHashMap.get, which throws
     * NullPointerException on a null key.
     */
    @Override
    public final UserIdToken getUserIdToken(final String userId) {
        return (userId != null) ? userIdTokens.get(userId) : null;
    }

    /**
     * Saves even when the token was not stored and nothing changed.
     */
    @Override
    public final synchronized void removeUserIdToken(final UserIdToken userIdToken) {
        deleteUserIdToken(userIdToken);
        saveStore();
    }

    /**
     * Not synchronized itself; all three callers are synchronized and save the store afterwards.
     */
    private void deleteUserIdToken(final UserIdToken userIdToken) {
        // The user ID token must be associated with an existing master token.
        MasterToken foundMasterToken = null;
        // If the bound master token is no longer stored, foundMasterToken stays null, and
        // removeServiceTokensInternal then skips the master token filter and removes every service
        // token bound to this user ID token.
        for (final MasterToken masterToken : cryptoContexts.keySet()) {
            if (userIdToken.isBoundTo(masterToken)) {
                foundMasterToken = masterToken;
                break;
            }
        }

        // Matches by token equality because the map is keyed by user ID. Only the first equal
        // entry is removed, and if none matches nothing happens at all, including no service token
        // removal.
        for (final Map.Entry<String,UserIdToken> entry : userIdTokens.entrySet()) {
            final UserIdToken uit = entry.getValue();
            if (uit.equals(userIdToken)) {
                final String userId = entry.getKey();
                userIdTokens.remove(userId);
                try {
                    removeServiceTokensInternal(null, foundMasterToken, userIdToken);
                } catch (final MslException e) {
                    throw new MslInternalException("Unexpected exception while removing user ID token bound service tokens.", e);
                }
                return;
            }
        }
    }

    /**
     * Saves only when something was actually removed; a user ID token not bound to the given
     * master token propagates as MslException.
     */
    @Override
    public final synchronized void removeServiceTokens (final String userId, final MasterToken masterToken, final UserIdToken userIdToken) throws MslException {
        if (removeServiceTokensInternal(userId, masterToken, userIdToken))
            saveStore();
    }

    /**
     * A null userId removes every token in the master token's group; otherwise only tokens whose
     * name equals userId are removed. An emptied master token group stays in the map as an empty
     * set.
     */
    private boolean removeMasterTokenBoundServiceTokens(final String userId, final MasterToken masterToken) {
        boolean modified = false;

        final Set<ServiceToken> msServiceTokens = mtServiceTokens.get(masterToken.getSerialNumber());
        if (msServiceTokens != null) {
            for (final Iterator<ServiceToken> it = msServiceTokens.iterator(); it.hasNext();) {
                final ServiceToken serviceToken = it.next();
                if (userId == null || serviceToken.getName().equals(userId)) {
                    it.remove();
                    modified = true;
                }
            }
        }

        // Tokens bound to both kinds sit in the user ID token groups too, so each group is also
        // scanned for tokens bound to this master token, using the same name filter.
        for (final Map.Entry<Long,Set<ServiceToken>> entry : uitServiceTokens.entrySet()) {
            final Long userIdSerialNumber = entry.getKey();
            final Set<ServiceToken> uitServiceTokens = entry.getValue();
            for (final Iterator<ServiceToken> it = uitServiceTokens.iterator(); it.hasNext();) {
                final ServiceToken serviceToken = it.next();
                if (userId != null && !serviceToken.getName().equals(userId))
                    continue;
                if (serviceToken.isBoundTo(masterToken)) {
                    it.remove();
                    modified = true;
                }
            }
            // Putting back the same set object leaves the entry as it was; the size test decides
            // whether the key stays, and an empty group is dropped from the map.
            if (uitServiceTokens.size() > 0)
                this.uitServiceTokens.put(userIdSerialNumber, uitServiceTokens);
            else
                this.uitServiceTokens.remove(userIdSerialNumber);
        }

        return modified;
    }

    /**
     * Applies the name filter and the master token filter to two groups: the user ID token's own
     * group, and the group of the master token that the user ID token is bound to. A null userId
     * or masterToken turns that filter off.
     */
    private boolean removeUserIdTokenBoundServiceTokens(final String userId, final MasterToken masterToken, final UserIdToken userIdToken) {
        boolean modified = false;

        final Set<ServiceToken> uitServiceTokens = this.uitServiceTokens.get(userIdToken.getSerialNumber());
        if (uitServiceTokens != null) {
            for (final Iterator<ServiceToken> it = uitServiceTokens.iterator(); it.hasNext();) {
                final ServiceToken serviceToken = it.next();
                if (userId != null && !serviceToken.getName().equals(userId))
                    continue;
                if (masterToken != null && !serviceToken.isBoundTo(masterToken))
                    continue;
                it.remove();
                modified = true;
            }
            if (uitServiceTokens.size() > 0)
                this.uitServiceTokens.put(userIdToken.getSerialNumber(), uitServiceTokens);
            else
                this.uitServiceTokens.remove(userIdToken.getSerialNumber());
        }

        // addServiceTokens stores tokens with both bindings in both maps, so the copy in the
        // master token group is removed here; only tokens bound to this user ID token are taken
        // out.
        final Set<ServiceToken> msuitServiceTokens = this.mtServiceTokens.get(userIdToken.getMasterTokenSerialNumber());
        if (msuitServiceTokens != null) {
            for (final Iterator<ServiceToken> it = msuitServiceTokens.iterator(); it.hasNext();) {
                final ServiceToken serviceToken = it.next();
                if (userId != null && !serviceToken.getName().equals(userId))
                    continue;
                if (masterToken != null && !serviceToken.isBoundTo(masterToken))
                    continue;
                if (serviceToken.isBoundTo(userIdToken)) {
                    it.remove();
                    modified = true;
                }
            }
            if (msuitServiceTokens.size() > 0)
                mtServiceTokens.put(userIdToken.getMasterTokenSerialNumber(), msuitServiceTokens);
            else
                mtServiceTokens.remove(userIdToken.getMasterTokenSerialNumber());
        }

        return modified;
    }

    /**
     * Removes every service token whose name equals the given string from all three collections,
     * whatever its bindings, and drops emptied groups. Example: a matching token bound to master
     * token serial 7 and user ID token serial 3 leaves both the serial 7 group and the serial 3
     * group.
     */
    private boolean removeMatchingServiceTokens(final String userId) {
        boolean removed = false;

        for (final Iterator<ServiceToken> it = unboundServiceTokens.iterator(); it.hasNext();) {
            final ServiceToken serviceToken = it.next();
            if (serviceToken.getName().equals(userId)) {
                it.remove();
                removed = true;
            }
        }

        for (final Map.Entry<Long,Set<ServiceToken>> entry : mtServiceTokens.entrySet()) {
            final Long msn = entry.getKey();
            final Set<ServiceToken> serviceTokens = entry.getValue();
            for (final Iterator<ServiceToken> it = serviceTokens.iterator(); it.hasNext();) {
                final ServiceToken serviceToken = it.next();
                if (serviceToken.getName().equals(userId)) {
                    it.remove();
                    removed = true;
                }
            }
            if (serviceTokens.size() > 0)
                mtServiceTokens.put(msn, serviceTokens);
            else
                mtServiceTokens.remove(msn);
        }

        for (final Map.Entry<Long,Set<ServiceToken>> entry : uitServiceTokens.entrySet()) {
            final Long uitSerialNumber = entry.getKey();
            final Set<ServiceToken> serviceTokens = entry.getValue();
            for (final Iterator<ServiceToken> it = serviceTokens.iterator(); it.hasNext();) {
                final ServiceToken serviceToken = it.next();
                if (serviceToken.getName().equals(userId)) {
                    it.remove();
                    removed = true;
                }
            }
            if (serviceTokens.size() > 0)
                uitServiceTokens.put(uitSerialNumber, serviceTokens);
            else
                uitServiceTokens.remove(uitSerialNumber);
        }

        return removed;
    }

    /**
     * Picks a removal by which arguments are non-null: userId alone removes by name everywhere; a
     * master token without a user ID token removes master-token-bound tokens; any user ID token
     * removes user-ID-token-bound tokens. With all three null nothing changes and false is
     * returned.
     */
    private boolean removeServiceTokensInternal(final String userId, final MasterToken masterToken, final UserIdToken userIdToken) throws MslException {
        // Enforce master token / user ID token association matches.
        if (userIdToken != null && masterToken != null && !userIdToken.isBoundTo(masterToken)) {
            throw new MslException(MslError.USERIDTOKEN_MASTERTOKEN_MISMATCH, "uit master token serial number " + userIdToken.getMasterTokenSerialNumber() + "; mt " + masterToken.getSerialNumber());
        }

        // NULL user ID tokens means remove all tokens with the given user ID.
        if (userId != null && masterToken == null && userIdToken == null) {
            return removeMatchingServiceTokens(userId);
        }

        // NULL user ID token means remove all master token bound service
        // tokens.
        else if (masterToken != null && userIdToken == null) {
            return removeMasterTokenBoundServiceTokens(userId, masterToken);
        }

        // Remove user ID token bound service tokens.
        else if (userIdToken != null) {
            return removeUserIdTokenBoundServiceTokens(userId, masterToken, userIdToken);
        }

        // No modifications were made to the store.
        return false;
    }

    /**
     * Master tokens, user ID tokens and counters are kept; only the three service token
     * collections are emptied.
     */
    public final synchronized void clearServiceTokens() {
        unboundServiceTokens.clear();
        mtServiceTokens.clear();
        uitServiceTokens.clear();
        saveStore();
    }
    public final synchronized void removeUserIdTokens() {

        // Works on a copied list so deleteUserIdToken can remove map entries during the loop; each
        // deletion also removes the service tokens bound to that user ID token.
        List<UserIdToken> toRemove = new ArrayList<UserIdToken>(userIdTokens.values());
        for(UserIdToken uitHolder : toRemove)
            deleteUserIdToken(uitHolder);
        userIdTokens.size();

        saveStore();

    }

    /**
     * Only master tokens are checked; user ID tokens, counters and service tokens do not count.
     */
    public final boolean isEmpty() {
        return cryptoContexts.isEmpty();
    }

    /**
     * Runs in two passes: all bindings are checked first, so one bad token rejects the whole set
     * before anything is stored, and then each token is put into every group it belongs to. An
     * empty set returns at once without saving.
     */
    @Override
    public final synchronized void addServiceTokens(final Set<ServiceToken> serviceTokens) throws MslException {
        // Nothing to do if there are no service tokens to add.
        if (serviceTokens.size() == 0)
            return;

        // Verify service tokens.
        verifyServiceTokens:
        for (final ServiceToken serviceToken : serviceTokens) {
            // If the service token is master token bound, find the associated
            // master token.
            if (serviceToken.isMasterTokenBound()) {
                // A master-token-bound token needs a stored master token that isBoundTo accepts;
                // the serial number alone is not enough.
                boolean foundMasterToken = false;
                for (final MasterToken masterToken : cryptoContexts.keySet()) {
                    if (serviceToken.isBoundTo(masterToken)) {
                        foundMasterToken = true;
                        break;
                    }
                }
                if (!foundMasterToken)
                    throw new MslException(MslError.SERVICETOKEN_MASTERTOKEN_NOT_FOUND, "service token master token serial number " + serviceToken.getMasterTokenSerialNumber());
            }

            // If the service token is user ID token bound, find the associated
            // user ID token.
            if (serviceToken.isUserIdTokenBound()) {
                // A match jumps to the next token through the labelled continue; leaving the loop
                // means no stored user ID token matches, and the whole call fails.
                for (final UserIdToken userIdToken : userIdTokens.values()) {
                    if (serviceToken.isBoundTo(userIdToken))
                        continue verifyServiceTokens;
                }
                throw new MslException(MslError.SERVICETOKEN_USERIDTOKEN_NOT_FOUND, "service token user ID serial number " + serviceToken.getUserIdTokenSerialNumber());
            }
        }

        // Add the service tokens.
        boolean modified = false;
        for (final ServiceToken serviceToken : serviceTokens) {
            boolean added = false;

            // Unbound service token.
            if (serviceToken.isUnbound() ) {
                final Set<ServiceToken> unbound = unboundServiceTokens;
                // Removing first lets this instance replace an equal token already present, since
                // HashSet.add keeps the existing element; add then returns true, so every accepted
                // token counts as a change and leads to saveStore.
                unbound.remove(serviceToken);
                added |= unbound.add(serviceToken);



            }
            // Bound service token. The tokens are already verified.
            else {
                // Master token bound service token.
                if (serviceToken.isMasterTokenBound()) {
                    // Groups are created on first use, keyed by the token's master token serial
                    // number.
                    Set<ServiceToken> msServices = mtServiceTokens.get(serviceToken.getMasterTokenSerialNumber());
                    if (msServices == null) {
                        msServices = new HashSet<ServiceToken>();
                        mtServiceTokens.put(serviceToken.getMasterTokenSerialNumber(), msServices);
                    }
                    msServices.remove(serviceToken);
                    added |= msServices.add(serviceToken);


                }

                // User ID token bound service token.
                if (serviceToken.isUserIdTokenBound()) {
                    // Tokens with both bindings reach this branch as well, which is why they are
                    // held in both maps.
                    Set<ServiceToken> uitServices = uitServiceTokens.get(serviceToken.getUserIdTokenSerialNumber());
                    if (uitServices == null) {
                        uitServices = new HashSet<ServiceToken>();
                        uitServiceTokens.put(serviceToken.getUserIdTokenSerialNumber(), uitServices);
                    }
                    uitServices.remove(serviceToken);
                    added |= uitServices.add(serviceToken);


                }
            }

            if (added)
                modified |= true;
        }

        if (modified)
            saveStore();
    }

    /**
     * Builds a new set on each call from the unbound tokens, the master token's group, and the
     * user ID token's group. A user ID token needs a non-null master token it is bound to, or
     * MslException is thrown.
     */
    @Override
    public final synchronized Set<ServiceToken> getServiceTokens(final MasterToken masterToken, final UserIdToken userIdToken) throws MslException {
        if (userIdToken != null) {
            if (masterToken == null)
                throw new MslException(MslError.USERIDTOKEN_MASTERTOKEN_NULL);
            if (!userIdToken.isBoundTo(masterToken)) {
                throw new MslException(MslError.USERIDTOKEN_MASTERTOKEN_MISMATCH, "uit master token serial number " + userIdToken.getMasterTokenSerialNumber() + "; mt " + masterToken.getSerialNumber());
            }
        }

        final Set<ServiceToken> tokens = new HashSet<ServiceToken>();

        // Add matching unbound service tokens.
        tokens.addAll(unboundServiceTokens);

        // Add matching master token bound service tokens that are not
        // user ID token bound.
        if (masterToken != null) {
            // Tokens also bound to a user ID token are skipped here; they are returned only
            // through the user ID token branch below, and only when that user ID token is passed.
            final Set<ServiceToken> mtServiceTokens = this.mtServiceTokens.get(masterToken.getSerialNumber());
            if (mtServiceTokens != null) {
                for (final ServiceToken serviceToken : mtServiceTokens) {
                    if (!serviceToken.isUserIdTokenBound())
                        tokens.add(serviceToken);
                }
            }
        }

        // Add matching user ID token bound service tokens.
        if (userIdToken != null) {
            final Set<ServiceToken> uitServiceTokens = this.uitServiceTokens.get(userIdToken.getSerialNumber());
            if (uitServiceTokens != null) {
                for (final ServiceToken serviceToken : uitServiceTokens) {
                    // masterToken is non-null here, because the check at the top requires it
                    // whenever userIdToken is set.
                    if (serviceToken.isBoundTo(masterToken))
                        tokens.add(serviceToken);
                }
            }
        }

        return tokens;
    }

    /**
     * Pairs the token stored under the host's registry user ID with the newest master token. When
     * that token is missing, any existing context is kept, and the host is asked to log out only
     * when there is no context either.
     */
    private synchronized void updateUserIdTokenContext() {
        final String currentUserId = user.getCurrentProfileGuid();
        final String lastUserId = user.getMslUserCredentialRegistryUserId();
        if(currentUserId != null)
           currentUserId.equals(lastUserId);

        UserIdToken lastUserIdToken = (lastUserId != null) ? this.userIdTokens.get(lastUserId) : null;
        if (lastUserIdToken != null)
            userIdTokenContext = new UserIdTokenContext(lastUserId, getMasterToken(), lastUserIdToken);

        // No user ID token and no current context: log out.
        else if(userIdTokenContext == null)
            user.performMslLogout();
    }


        /**
         * Null until updateUserIdTokenContext or loadLastUserIdTokenContext finds a stored user ID
         * token, and again after clearUserIdTokenContext.
         */
        public final synchronized UserIdTokenContext getUserIdTokenContext() {
        return userIdTokenContext;
    }

    public final synchronized void clearUserIdTokenContext() {
        userIdTokenContext = null;
    }

    /**
     * Uses the host's last user ID, not the registry ID that updateUserIdTokenContext reads. A
     * null or blank ID, or a missing master token or user ID token, leaves the current context
     * unchanged, and nothing is saved.
     */
    public final synchronized void loadLastUserIdTokenContext() {
        final String lastUserId = user.getLastUserId();
        if (lastUserId != null && !"".equals(lastUserId.trim()) ) {
            // Only a master token together with a user ID token makes a context.
            final MasterToken masterToken = getMasterToken();
            UserIdToken userIdToken = null;
            if (lastUserId != null) {
                userIdToken = userIdTokens.get(lastUserId);
            }
            if (masterToken != null && userIdToken != null) {
                final UserIdTokenContext newMslContext = new UserIdTokenContext(lastUserId, masterToken, userIdToken);
                userIdTokenContext = newMslContext;
            }
        }
    }

    /**
     * Encodes the newest master token in the same way as saveStore, and needs at least one stored
     * master token because getMasterToken returns null otherwise.
     */
    public final String getEncodedMasterToken() throws IOException, MslEncoderException {
        final MasterToken masterToken = getMasterToken();
        return EncodingUtils.encodeToString(masterToken.toMslEncoding(metricsCollector, MslEncoderFormat.JSON));
    }

    /**
     * Uses the context of the newest master token cast to WidevineCryptoContext, so like
     * getEncodedMasterToken it needs a stored master token.
     */
    public final byte[] decrypt(final byte[] ciphertext) throws WidevineContextException, MslCryptoException {
        final WidevineCryptoContext cryptoContext = (WidevineCryptoContext) cryptoContexts.get(getMasterToken());
        return cryptoContext.decrypt(ciphertext);
    }
}
