/*
 * Builds NetflixResult values for social operations and keeps a table of numeric error codes with
 * their names. success wraps a string into a SocialOperationResult, and error builds a failed
 * result of the same type.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult

internal class SocialOperationResults {

    companion object {
        /**
         * JvmStatic exposes these factories as static methods to Java callers.
         */
        @JvmStatic
        fun success(data: String) = NetflixResult.withData(
                SocialOperationResult(data)
        )

        @JvmStatic
        fun error(code: Int, message: String?) = NetflixResult.withError<SocialOperationResult>(
                code,
                message
        )
    }

    /**
     * Error identifiers and their names
     */
    internal object ErrorCodes {
        object ErrorNames {

            // category number of the error codes below
            const val category = 8

            /**
             * Keys run from 8000 to 8010, the category times 1000 plus an index. Looking up any
             * other code in this map returns null.
             */
            val errorNames = mapOf(
                    8000 to "BRIDGE_INITIALIZATION_ERROR",
                    8001 to "BRIDGE_UNRECOVERABLE_ERROR",
                    8002 to "LOAD_VIEW_EXCEPTION",
                    8003 to "LOAD_VIEW_TIMEOUT",
                    8004 to "SETUP_ERROR_AUTO_LOGIN",
                    8005 to "SETUP_ERROR_GENERIC",
                    8006 to "SETUP_ERROR_NETWORK",
                    8007 to "SETUP_ERROR_TIMEOUT",
                    8008 to "WEBVIEW_CLIENT_HTTP_ERROR",
                    8009 to "WEBVIEW_CLIENT_SSL_ERROR",
                    8010 to "WEBVIEW_CLIENT_ERROR_RECEIVED"
            )

        }
    }
}
