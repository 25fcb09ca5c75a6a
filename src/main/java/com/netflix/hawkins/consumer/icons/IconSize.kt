/*
 * Names four size steps in the same order as HawkinsIcon's four resource accessors.
 */
package com.netflix.hawkins.consumer.icons

public enum class IconSize {
    Small,
    Standard,
    Large,
    Jumbo;
}
