/*
 * Inflates a fixed handles education card page. On every resume it fires a focused accessibility
 * event from its focus view, so assistive services land on this card. The binding lives from
 * onCreateView until onDestroyView sets it to null.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialHandlesCardBinding

class InterstitialHandlesCardFragment : Fragment() {

    private var binding: InterstitialHandlesCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InterstitialHandlesCardBinding.bind(inflater.inflate(R.layout.interstitial_handles_card, container, false))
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
        private const val TAG = "nf_InterstitialHandleEducationCardFragment_TAG"
        /**
         * Gives outside callers read access to the private tag.
         */
        fun getTAG() = TAG
    }
}
