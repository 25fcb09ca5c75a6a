package com.netflix.nfgsdk.internal.cloudsave

/**
 * The save that [com.netflix.nfgsdk.internal.cloudsave.client.CloudSaveClient]'s calls are made for. Its callers
 * only hand it on and read none of its fields, so it holds none.
 */
public class SaveEntry
