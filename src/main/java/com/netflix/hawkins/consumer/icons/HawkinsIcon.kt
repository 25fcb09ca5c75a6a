/*
 * Sets the contract for the icon singletons: a string name and one drawable resource id for each
 * size step from small to jumbo, plus a Category enum for tagging.
 */
package com.netflix.hawkins.consumer.icons

public interface HawkinsIcon {
    public fun iconName(): String

    public fun smallIcon(): Int

    public fun standardIcon(): Int

    public fun largeIcon(): Int

    public fun jumboIcon(): Int

    public enum class Category {
        Brand,
        Commerce,
        Environment,
        File,
        Film,
        Formatting,
        MediaPlayerControls,
        Navigation,
        Object,
        Operations,
        Social,
        Status,
        Technology,
        Time,
        Toggle,
        User;
    }

    /**
     * Left empty so that other files can attach accessors such as playIcon() as
     * HawkinsIcon.Companion extensions.
     */
    public companion object
}
