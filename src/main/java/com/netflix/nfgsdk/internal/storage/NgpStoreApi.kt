package com.netflix.nfgsdk.internal.storage

/**
 * The SDK's shared store (SSO token, device id, feature flags, logout), one per AgentRepository.
 * Only the type so far: its read/write members, blobs and ReadCallback come with the content
 * provider stores in storage/cp (NgpSsoStore, NgpDeviceIdStore, FeatureFlagStore, LogoutStore)
 * and their JsonStore/Storage/Serializer base, not in the build yet.
 */
interface NgpStoreApi
