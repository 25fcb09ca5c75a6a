package com.netflix.mediaclient.ui.auth.welcome.kids

import androidx.compose.ui.Modifier
import androidx.compose.material3.minimumInteractiveComponentSize as materialMinimumInteractiveComponentSize

/** At least the minimum touch target (material3's minimumInteractiveComponentSize). */
fun Modifier.minimumInteractiveComponentSize(): Modifier = materialMinimumInteractiveComponentSize()
