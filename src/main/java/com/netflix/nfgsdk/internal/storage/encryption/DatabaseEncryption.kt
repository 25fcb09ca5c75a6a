package com.netflix.nfgsdk.internal.storage.encryption

import com.netflix.nfgsdk.internal.db.encryption.SqlCipherConfig

/** The key and cipher of one database under the names its manager calls: [SqlCipherConfig]. */
internal typealias DatabaseEncryption = SqlCipherConfig

internal typealias DatabaseKeyManager = SqlCipherConfig

internal typealias StoredKeyDatabaseEncryption = SqlCipherConfig
