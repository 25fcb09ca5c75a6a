package com.netflix.nfgsdk.internal.cloudsave

/**
 * Outcome of one cloud-save request, as the remote requests, the operations and the metrics report
 * it. [errorCode] is the code a failed request hands to the game in its [com.netflix.games.Error]:
 * the platform's shared codes (-1 internal, -3 no profile selected, -7 network) and the cloud-save
 * codes (-1001…).
 */
enum class CloudSaveStatus(val errorCode: Int) {
    OK(0),
    SLOT_CONFLICT(-1000),
    BLOB_NAME_INVALID(-1001),
    BLOB_NAME_NOT_FOUND(-1002),
    BLOB_LIMIT_EXCEEDED(-1003),
    BLOB_SIZE_LIMIT_EXCEEDED(-1004),
    DISK_ACCESS(-1006),
    INTERRUPTED_BY_PLAYER_SWITCH(-1007),
    PLAYER_NOT_SELECTED(-3),
    NETWORK(-7),
    INTERNAL(-1);

    fun toErrorCode(): Int = errorCode

    /** The code the metrics log for this status. */
    val code: Int get() = errorCode

    fun errorCode(): Int = errorCode

    fun errorMessage(): Int = errorCode

    /** A read with this status answers from the slot rows on the device. */
    fun hasLocalResult(): Boolean = this == OK || this == NETWORK || this == INTERNAL || this == BLOB_NAME_NOT_FOUND

    /** This status is the answer itself: a stored conflict is not reported in its place. */
    fun isHandled(): Boolean = !hasLocalResult()

    companion object {
        /** The status a result reports: OK without an error, else its error's code. */
        fun fromResult(result: com.netflix.games.NetflixResult<*>): CloudSaveStatus = result.error?.let { fromCode(it.code) } ?: OK

        /** The status with [code]; a code no status has is INTERNAL. */
        fun fromCode(code: Int): CloudSaveStatus = values().find { it.errorCode == code } ?: INTERNAL

        /** A GraphQL response's error code (ResponseUtils.errorCode) as a status. */
        fun fromValue(code: Int): CloudSaveStatus = fromCode(code)
    }
}
