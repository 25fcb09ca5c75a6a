package com.netflix.mediaclient.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

object AccessibilityUtils {

    enum class RoleDescription(val role: String) {
        BUTTON("Button")
    }

    /**
     * Make modifications to increase/help clarify accessibility to the item with various options.
     * @param hintPhrase provide a phrase that the accessibility hint should add.
     * @param activatePhrase provide a phrase that will be associated with the default
     * accessibility click action (e.g., "Activate").
     */
    internal fun View.modifyAccessibilityPhrases(
        hintPhrase: String? = null,
        activatePhrase: String? = null
    ) {
        // A view holds one accessibility delegate, so this replaces any set earlier, including one
        // from setAccessibilityRoleDescription.
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    // Call super first so the default node info is filled in before it is adjusted
                    // here.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Null phrases leave the default click label and hint unchanged.
                    activatePhrase?.let {
                        // Reusing the standard click id relabels the existing click action rather
                        // than adding a separate one.
                        val action = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            it
                        )
                        info.addAction(action)
                    }
                    hintPhrase?.let { info.hintText = it }
                }
            }
        )
    }

    @JvmStatic
    fun View.setAccessibilityRoleDescription(roleDescription: RoleDescription) {
        // This also replaces any earlier delegate, so a phrase set by modifyAccessibilityPhrases
        // is lost.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = roleDescription.role
            }
        })
    }
}
