package com.netflix.games

/**
 * Namespace class for SDK statuses; it declares no members.
 */
public class SdkStatuses
