package com.netflix.hawkins.consumer.component.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.component.spinner.Spinner
import com.netflix.hawkins.consumer.component.spinner.SpinnerSize

/** The avatar placeholders' kinds. */
enum class AvatarType { Standard }

/** An avatar's place while it waits: a [Spinner]; its size comes from [modifier]. */
@Composable
fun AvatarPlaceholder(modifier: Modifier = Modifier, avatarType: AvatarType = AvatarType.Standard, strokeWidth: Dp) =
    Spinner(modifier, SpinnerSize.Standard, strokeWidth)
