package com.netflix.games.core

import android.content.Context

/** The game features' local store (the app's context), handed to the achievements and social managers. */
class LocalStore(private val context: Context)
