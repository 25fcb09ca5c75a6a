/*
 * Turns status codes and message text into the strings shown for errors. The alias entry points
 * all delegate to describe, combine or formatWithErrorCode, so changing one of those three changes
 * the output of every name that forwards to it.
 */
package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.R

object ErrorMessages {
    /**
     * With verbose codes on, the text holds both the numeric value and the name, for example
     * StatusCode: [code: 5, name: X]; otherwise the enum's own toString is used.
     */
    @JvmStatic
    fun describe(statusCode: StatusCode): String =
        if (VerboseStatusCodes.isEnabled()) {
            "StatusCode: [code: ${statusCode.value}, name: ${statusCode.name}]"
        } else {
            statusCode.toString()
        }

    /** [describe] under the name the profiles gate calls it by. */
    @JvmStatic
    fun format(statusCode: StatusCode): String = describe(statusCode)

    /** [describe] under the name the handle screen calls it by. */
    @JvmStatic
    fun formatErrorCode(statusCode: StatusCode): String = describe(statusCode)

    @JvmStatic
    fun combine(context: Context, message: String?, errorCode: String?): String =
        when {
            // With both parts present they are joined by the shared separator. With only a code
            // the result is the localized code line alone, with only a message it is the message,
            // and with both null it is an empty string.
            message != null && errorCode != null -> {
                "$message${TextSeparators.separator}${context.getString(R.string.error_code, errorCode)}"
            }
            errorCode != null -> context.getString(R.string.error_code, errorCode)
            else -> message.orEmpty()
        }

    @JvmStatic
    fun formatWithErrorCode(context: Context, messageRes: Int, errorCode: String): String =
        "${context.getString(messageRes)}${TextSeparators.separator}${context.getString(R.string.error_code, errorCode)}"

    /** [combine], [formatWithErrorCode] and [describe] under the names the sign-in screens call them by. */
    @JvmStatic
    fun formatMessage(context: Context, message: String?, errorCode: String?): String = combine(context, message, errorCode)

    @JvmStatic
    fun formatResMessage(context: Context, messageRes: Int, errorCode: String): String = formatWithErrorCode(context, messageRes, errorCode)

    @JvmStatic
    fun getErrorCode(statusCode: StatusCode): String = describe(statusCode)
}
