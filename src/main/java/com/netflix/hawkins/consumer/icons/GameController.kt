/*
 * Maps the "game-controller" icon to its small, standard, large and jumbo drawable resource ids
 * through one shared object, with Technology as its category.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object GameController : HawkinsIcon {
    override fun iconName(): String = "game-controller"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_game_controller_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_game_controller_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_game_controller_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_game_controller_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.Technology
}
