package com.netflix.games.storage.blobs

import java.util.Base64

/** A blob stored as base64 text, handed out decoded; [timestamp] is when that version was written. */
public class Base64BlobContainer(base64: String?, public val timestamp: String?) :
    BlobContainer(base64?.let { Base64.getDecoder().decode(it) })
