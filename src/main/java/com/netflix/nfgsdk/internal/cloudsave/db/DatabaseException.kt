package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * Any failure of the cloud-save database (open, key, query), carrying the original cause.
 */
internal class DatabaseException(message: String, cause: Throwable? = null) : Exception(message, cause)
