/*
 * Names the two avatar sizes that choose the initial's typography in PlayerAvatarByInitial.
 */
package com.netflix.mediaclient.ui.common.compose

enum class PlayerAvatarSize {
    Mini, Big
}
