package com.netflix.mediaclient.service

import android.content.Context

/**
 * What a service factory is handed to build its service: the application's context.
 */
class ServiceContext(val context: Context)
