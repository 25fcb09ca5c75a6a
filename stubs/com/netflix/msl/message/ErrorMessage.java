/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.message;

/** An error message received from the MSL server: its error code, type and the data it carries. */
public class ErrorMessage {
    /** The data of an error: the server's internal code. */
    public static class Data {
        private final int internalCode;

        public Data(int internalCode) {
            this.internalCode = internalCode;
        }

        public int getInternalCode() {
            return internalCode;
        }
    }

    private final int errorCode;
    private final String errorType;
    private final Data data;

    public ErrorMessage(int errorCode, String errorType, Data data) {
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorType() {
        return errorType;
    }

    public Data getData() {
        return data;
    }
}
