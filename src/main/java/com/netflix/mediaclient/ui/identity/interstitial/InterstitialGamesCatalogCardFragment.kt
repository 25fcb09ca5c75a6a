/*
 * Inflates a fixed games-catalog card page. On each resume it sends a focused accessibility event
 * from its focus view, so accessibility services move to the card. The binding is held from
 * onCreateView until onDestroyView clears it, and onResume relies on it being set.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialGamesCatalogCardBinding

class InterstitialGamesCatalogCardFragment : Fragment() {

    private var binding: InterstitialGamesCatalogCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InterstitialGamesCatalogCardBinding.bind(inflater.inflate(R.layout.interstitial_games_catalog_card, container, false))
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        binding!!.focusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val TAG = "nf_InterstitialGamesCatalogCardFragment_TAG"
        /**
         * Exposes the private tag to callers outside the class.
         */
        fun getTAG() = TAG
    }
}
