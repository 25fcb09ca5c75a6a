/*
 * Holds one feature switch, isEnabled, which is fixed at true.
 */
package com.netflix.nfgsdk.internal.sdknotification

object DiffFlags {
    val isEnabled: Boolean = true
}
