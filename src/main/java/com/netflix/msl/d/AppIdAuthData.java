/*
 * Holds application ID entity authentication data: identity, an optional device-unique value, the
 * app ID with its key version, an optional device token, and an HMAC over them. The public
 * constructor computes the HMAC by concatenating the fields into bytes and signing them with the
 * given crypto context. The package constructor reads all six values from an MSL object and takes
 * the stored HMAC as it is. getAuthData writes the same six keys back, and equals and hashCode
 * cover every field, including the scheme through super.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.ExtendedMslError;
import com.netflix.msl.MslError;
import com.netflix.msl.crypto.ICryptoContext;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

public final class AppIdAuthData extends EntityAuthenticationData {
    private final String identity;
    private final String devuniq;
    /**
     * set() gives the app ID string and diff() its key version, matching how the parsing
     * constructor builds it from the appid and appkeyversion entries.
     */
    private final com.netflix.msl.i.set appId;
    private final byte[] deviceToken;

    /**
     * Fixed at construction, either signed or read from the encoding; later reads never recompute
     * it.
     */
    private final byte[] appHmac;

    /**
     * Concatenates, in this order and with no separators: the UTF-8 identity, devuniq if present,
     * the app ID string, the key version in decimal, and the device token bytes if present. For
     * example, identity "A", no devuniq, app ID "B", version 3 and no token give the bytes of
     * "AB3". Reordering these writes changes every HMAC.
     */
    private byte[] getAuthenticationBytes() throws MslEntityAuthException {
        try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            output.write(identity.getBytes(StandardCharsets.UTF_8));
            if (devuniq != null)
                output.write(devuniq.getBytes(StandardCharsets.UTF_8));
            output.write(appId.set().getBytes(StandardCharsets.UTF_8));
            output.write(String.valueOf(appId.diff()).getBytes(StandardCharsets.UTF_8));
            if (deviceToken != null)
                output.write(deviceToken);
            return output.toByteArray();
        } catch (final IOException e) {
            // Only satisfies the checked IOException that write(byte[]) and close declare; a
            // ByteArrayOutputStream writes to memory.
            throw new MslInternalException("Failed to serialize authdata for appid  hmac");
        }
    }

    /**
     * Construct a new application ID and device token authentication data instance.
     *
     * @param identity MSL entity.
     * @param devuniq device-unique value, may be null.
     * @param appId application ID.
     * @param hmacSource computes the application HMAC.
     * @param deviceToken device token, may be null.
     */
    public AppIdAuthData(final String identity, final String devuniq, final com.netflix.msl.i.set appId, final ICryptoContext hmacSource, final byte[] deviceToken) throws MslEntityAuthException, MslCryptoException {
        super(DeviceAuthenticationScheme.NONE_APPID);
        this.identity = identity;
        this.devuniq = devuniq;
        this.appId = appId;
        this.deviceToken = deviceToken;
        // Every field read by getAuthenticationBytes is assigned above, so the bytes reflect the
        // final values. A signing failure is rethrown as APPID_HMAC_ERROR with the original as
        // cause.
        try {
            final byte[] authenticationBytes = getAuthenticationBytes();
            this.appHmac = hmacSource.sign(authenticationBytes);
        } catch (final MslCryptoException e) {
            throw new MslCryptoException(ExtendedMslError.APPID_HMAC_ERROR, e);
        }
    }

    /**
     * The identity, appid, appkeyversion and apphmac entries are required; a missing or mistyped
     * one becomes a PARSE_ERROR. optString with a null default leaves devuniq null when it is
     * absent.
     */
    AppIdAuthData(final MslObject appIdad) throws MslEncodingException {
        super(DeviceAuthenticationScheme.NONE_APPID);
        try {
            identity = appIdad.getString(KEY_IDENTITY);
            devuniq = appIdad.optString(KEY_DEVUNIQ, null);
            final String appIdString = appIdad.getString(KEY_APPID);
            final int appIdKeyVersion = appIdad.getInt(KEY_APPKEYVERSION);
            appId = new com.netflix.msl.i.set(appIdString, appIdKeyVersion);
            deviceToken = appIdad.optBytes(KEY_DEVICETOKEN);
            appHmac = appIdad.getBytes(KEY_APPHMAC);
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(MslError.PARSE_ERROR, "unauthenticated authdata " + appIdad, e);
        }
    }

    /**
     * @return the entity identity.
     */
    @Override
    public String getIdentity() {
        return identity;
    }

    @Override
    public MslObject getAuthData(final MslEncoderFactory encoder, final MslEncoderFormat format) {
        final MslObject appIdObject = encoder.createObject();
        appIdObject.put(KEY_IDENTITY, identity);
        appIdObject.put(KEY_DEVUNIQ, devuniq);
        appIdObject.put(KEY_APPID, appId.set());
        appIdObject.put(KEY_APPKEYVERSION, appId.diff());
        appIdObject.put(KEY_DEVICETOKEN, deviceToken);
        appIdObject.put(KEY_APPHMAC, appHmac);
        return appIdObject;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        // instanceof also rejects null, so equals(null) returns false before any field is read.
        if (!(obj instanceof AppIdAuthData)) return false;
        final AppIdAuthData that = (AppIdAuthData)obj;
        // Arrays.equals compares the token and HMAC by content, and it and Objects.equals treat
        // two nulls as equal, so data lacking both optional values can still be equal.
        return super.equals(obj)
            && this.identity.equals(that.identity)
            && Objects.equals(this.devuniq, that.devuniq)
            && Arrays.equals(this.deviceToken, that.deviceToken)
            && Arrays.equals(this.appHmac, that.appHmac)
            && this.appId.equals(that.appId);
    }

    @Override
    public int hashCode() {
        // XOR of the field hashes; Objects.hashCode and Arrays.hashCode give 0 for null, so an
        // absent devuniq or token leaves the result unchanged.
        return super.hashCode()
            ^ identity.hashCode()
            ^ Objects.hashCode(devuniq)
            ^ appId.hashCode()
            ^ Arrays.hashCode(appHmac)
            ^ Arrays.hashCode(deviceToken);
    }

    /** Entity identity key. */
    private static final String KEY_IDENTITY = "identity";
    /** Device-unique key. */
    private static final String KEY_DEVUNIQ = "devuniq";
    /** Application ID key. */
    private static final String KEY_APPID = "appid";
    /** Application ID key version key. */
    private static final String KEY_APPKEYVERSION = "appkeyversion";
    /** Device token key. */
    private static final String KEY_DEVICETOKEN = "devicetoken";
    /** Application HMAC key. */
    private static final String KEY_APPHMAC = "apphmac";
}
