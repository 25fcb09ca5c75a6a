package com.netflix.games.storage.blobs

/**
 * The bytes of one saved blob.
 */
public open class BlobContainer(public open val blob: ByteArray?)
