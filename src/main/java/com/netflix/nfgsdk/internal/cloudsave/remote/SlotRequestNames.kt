package com.netflix.nfgsdk.internal.cloudsave.remote

/** The slot requests and their results under the names the operations use. */
internal typealias ReadSlotResponse = CloudSaveResult

internal typealias DeleteBlobRequest = com.netflix.nfgsdk.internal.cloudsave.slot.SlotMutator

internal typealias DeleteBlobResponse = com.netflix.nfgsdk.internal.cloudsave.slot.MutateSlotResponse

internal typealias RemoteFetcher = com.netflix.nfgsdk.internal.cloudsave.slot.SlotListLoader
