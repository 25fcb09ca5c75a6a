/*
 * The factories set exactly one of data or error, but the constructor accepts both or neither.
 */
package com.netflix.games

/**
 * The outcome of an SDK call: [data] on success, [error] on failure.
 */
public class NetflixResult<out T>(
    public val data: T?,
    public val error: Error?,
) {
    /**
     * Null fields print as "null".
     */
    override fun toString(): String = "NetflixResult(data=$data, error=$error)"

    public companion object {
        @JvmStatic
        public fun <T> withData(data: T): NetflixResult<T> = NetflixResult(data, null)

        @JvmStatic
        public fun <T> withError(error: Error): NetflixResult<T> = NetflixResult(null, error)

        /**
         * Java sees both withError(int) and withError(int, String), with the message defaulting to
         * null.
         */
        @JvmStatic
        @JvmOverloads
        public fun <T> withError(errorCode: Int, errorMessage: String? = null): NetflixResult<T> =
            NetflixResult(null, Error(errorCode, errorMessage))
    }
}
