package com.netflix.hawkins.consumer.tokens.compose

/**
 * Receiver for the token snapshot builders.
 */
public object ValidityKey
