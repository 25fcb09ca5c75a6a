/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.tokens;

import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;

import java.nio.charset.StandardCharsets;

/** Service token: named data, unbound or bound to a master token and/or a user ID token (serial number -1 when not bound). */
public class ServiceToken {
    private final String name;
    private final byte[] data;
    private final long mtSerialNumber;
    private final long uitSerialNumber;

    public ServiceToken(final String name, final byte[] data, final MasterToken masterToken, final UserIdToken userIdToken) {
        this.name = name;
        this.data = data;
        this.mtSerialNumber = masterToken != null ? masterToken.getSerialNumber() : -1;
        this.uitSerialNumber = userIdToken != null ? userIdToken.getSerialNumber() : -1;
    }

    public String getName() { return name; }

    public long getMasterTokenSerialNumber() { return mtSerialNumber; }

    public long getUserIdTokenSerialNumber() { return uitSerialNumber; }

    public boolean isMasterTokenBound() { return mtSerialNumber != -1; }

    public boolean isUserIdTokenBound() { return uitSerialNumber != -1; }

    public boolean isUnbound() { return mtSerialNumber == -1 && uitSerialNumber == -1; }

    public boolean isBoundTo(final MasterToken masterToken) {
        return masterToken != null && masterToken.getSerialNumber() == mtSerialNumber;
    }

    public boolean isBoundTo(final UserIdToken userIdToken) {
        return userIdToken != null && userIdToken.getSerialNumber() == uitSerialNumber;
    }

    /**
     * Unlike the MSL library, whose service token encoding carries the data encrypted and signed,
     * this stub writes only the name and both serial numbers as plain JSON text and leaves the
     * data out.
     */
    public byte[] toMslEncoding(final MslEncoderFactory encoder, final MslEncoderFormat format) throws MslEncoderException {
        return ("{\"name\":\"" + name + "\",\"mtserialnumber\":" + mtSerialNumber + ",\"uitserialnumber\":" + uitSerialNumber + "}").getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof ServiceToken && ((ServiceToken) obj).name.equals(name)
            && ((ServiceToken) obj).mtSerialNumber == mtSerialNumber && ((ServiceToken) obj).uitSerialNumber == uitSerialNumber;
    }

    @Override
    public int hashCode() { return name.hashCode() ^ Long.valueOf(mtSerialNumber * 31 + uitSerialNumber).hashCode(); }
}
