/*
 * Defines a closed set of icons, each a singleton object that carries a name, one Category and
 * four drawable resource IDs, one for each size. Callers choose a size by reading the matching
 * property, and nothing here picks one for them. Each object overrides equals, hashCode and
 * toString itself. As a result, equality depends on the object's type and not only on the identity
 * check inherited from Any.
 */
package com.netflix.hawkins.consumer.component.icon

import androidx.annotation.DrawableRes
import com.netflix.nfgsdk.R

/**
 * An icon with one drawable per size.
 *
 * @property name Name of the icon.
 * @property category Category the icon belongs to.
 * @property extraSmall Extra-small drawable.
 * @property small Small drawable.
 * @property medium Medium drawable.
 * @property large Large drawable.
 */
sealed class Icon constructor(
    val name: String,
    val category: Category,
    @DrawableRes val extraSmall: Int,
    @DrawableRes val small: Int,
    @DrawableRes val medium: Int,
    @DrawableRes val large: Int,
) {
    /**
     * Grouping tag for an icon, and each icon object sets exactly one value.
     */
    enum class Category {
        COMMERCE,
        ENVIRONMENT,
        FILE,
        FILM,
        MEDIA_PLAYER_CONTROLS,
        NAVIGATION,
        OBJECT,
        OPERATIONS,
        TECHNOLOGY,
        TIME,
        TOGGLE,
        USER,
    }

    object Eye :
        Icon(
            name = "eye",
            category = Category.TOGGLE,
            extraSmall = R.drawable.ej_hawkins_eye_extra_small,
            small = R.drawable.ej_hawkins_eye_small,
            medium = R.drawable.ej_hawkins_eye_medium,
            large = R.drawable.ej_hawkins_eye_large,
        ) {
        /**
         * Any value whose type is Eye counts as equal. That agrees with the constant hashCode
         * below, because equal values must share a hash and a fixed number guarantees that they
         * do.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Eye

        override fun hashCode(): Int = -594051978

        override fun toString(): String = "putMetric"
    }

    object Profiles :
        Icon(
            name = "profiles",
            category = Category.USER,
            extraSmall = R.drawable.ej_hawkins_profiles_extra_small,
            small = R.drawable.ej_hawkins_profiles_small,
            medium = R.drawable.ej_hawkins_profiles_medium,
            large = R.drawable.ej_hawkins_profiles_large,
        ) {
        /**
         * Uses the same type-based equality as Eye: any Profiles value is equal, and it is paired
         * with a constant hash.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Profiles

        override fun hashCode(): Int = -414032699

        override fun toString(): String = "set"
    }

    object ShieldCheckmark :
        Icon(
            name = "shield-checkmark",
            category = Category.FILE,
            extraSmall = R.drawable.ej_hawkins_shield_checkmark_extra_small,
            small = R.drawable.ej_hawkins_shield_checkmark_small,
            medium = R.drawable.ej_hawkins_shield_checkmark_medium,
            large = R.drawable.ej_hawkins_shield_checkmark_large,
        ) {
        /**
         * Any ShieldCheckmark value is equal, and the constant hash below keeps equals and
         * hashCode consistent.
         */
        override fun equals(other: Any?): Boolean = this === other || other is ShieldCheckmark

        override fun hashCode(): Int = -1821040335

        override fun toString(): String = "CompositeMetrics"
    }

    /**
     * Empty companion object, which gives Icon.Companion as a target for extension functions and
     * properties.
     */
    companion object
}
