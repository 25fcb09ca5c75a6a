/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.tokens;

import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;

import java.nio.charset.StandardCharsets;

/** User ID token: a serial number, bound to the master token with the given serial number. */
public class UserIdToken extends com.netflix.msl.i.getMetrics {
    private final long serialNumber;
    private final long mtSerialNumber;

    public UserIdToken(final long serialNumber, final long mtSerialNumber) {
        this.serialNumber = serialNumber;
        this.mtSerialNumber = mtSerialNumber;
    }

    public long getSerialNumber() { return serialNumber; }

    public long getMasterTokenSerialNumber() { return mtSerialNumber; }

    public boolean isBoundTo(final MasterToken masterToken) {
        return masterToken != null && masterToken.getSerialNumber() == mtSerialNumber;
    }

    public byte[] toMslEncoding(final MslEncoderFactory encoder, final MslEncoderFormat format) throws MslEncoderException {
        return ("{\"serialnumber\":" + serialNumber + ",\"mtserialnumber\":" + mtSerialNumber + "}").getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof UserIdToken && ((UserIdToken) obj).serialNumber == serialNumber && ((UserIdToken) obj).mtSerialNumber == mtSerialNumber;
    }

    @Override
    public int hashCode() { return Long.valueOf(serialNumber * 31 + mtSerialNumber).hashCode(); }
}
