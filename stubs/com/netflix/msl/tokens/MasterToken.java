/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.tokens;

import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;

import java.nio.charset.StandardCharsets;

/** Master token: a serial number and a sequence number that grows with each renewal. */
public class MasterToken extends com.netflix.msl.i.diff {
    private final long sequenceNumber;
    private final long serialNumber;

    public MasterToken(final long sequenceNumber, final long serialNumber) {
        this.sequenceNumber = sequenceNumber;
        this.serialNumber = serialNumber;
    }

    public long getSerialNumber() { return serialNumber; }

    public boolean isNewerThan(final MasterToken that) {
        return sequenceNumber > that.sequenceNumber;
    }

    public byte[] toMslEncoding(final MslEncoderFactory encoder, final MslEncoderFormat format) throws MslEncoderException {
        return ("{\"sequencenumber\":" + sequenceNumber + ",\"serialnumber\":" + serialNumber + "}").getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof MasterToken && ((MasterToken) obj).serialNumber == serialNumber && ((MasterToken) obj).sequenceNumber == sequenceNumber;
    }

    @Override
    public int hashCode() { return Long.valueOf(serialNumber * 31 + sequenceNumber).hashCode(); }
}
