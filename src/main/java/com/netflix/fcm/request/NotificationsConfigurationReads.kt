/*
 * Extension reads walk the answer from data to the current game's configuration to firebaseConfig,
 * which holds either a config or a not-found error.
 */
package com.netflix.fcm.request

import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery

/* How NotificationConfigurationRequest reads the NotificationsConfiguration answer. */

internal fun NotificationsConfigurationQuery.Data.notificationsConfiguration() = ngpCurrentGameNotificationsConfiguration

internal fun NotificationsConfigurationQuery.NgpCurrentGameNotificationsConfiguration.result() = firebaseConfig

/**
 * The typename tells which branch the answer holds.
 */
internal fun NotificationsConfigurationQuery.FirebaseConfig.typeName() = __typename

/**
 * This branch carries the client and project info.
 */
internal fun NotificationsConfigurationQuery.FirebaseConfig.firebaseConfig() = onNGPMessaging_FirebaseConfig

/**
 * This branch carries only a message.
 */
internal fun NotificationsConfigurationQuery.FirebaseConfig.notFoundError() = onNGPMessaging_FirebaseConfigNotFoundError

internal fun NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfigNotFoundError.message() = message

internal fun NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfig.app() = clientInfo

internal fun NotificationsConfigurationQuery.OnNGPMessaging_FirebaseConfig.project() = projectInfo
