/*
 * Builds the profile card page. It reads the avatar URL and profile name from its arguments, under
 * the same keys InterstitialDialogFragment uses. It shows the avatar with a bundled fallback
 * drawable and the name as text. Like the other cards, it sends a focus accessibility event on
 * each resume and releases its binding in onDestroyView.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment.Companion.AVATAR_URL
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment.Companion.PROFILE_NAME
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialProfileCardBinding

class InterstitialProfileCardFragment : Fragment() {

    private var binding: InterstitialProfileCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InterstitialProfileCardBinding.bind(inflater.inflate(R.layout.interstitial_profile_card, container, false))
        val avatarUrl = arguments?.getString(AVATAR_URL)
        val profileName = arguments?.getString(PROFILE_NAME)

        // The fallback drawable needs a context, so the avatar is set only while an activity is
        // attached.
        activity?.let { activity ->
            binding!!.profileInfo.avatarImage.showImage(
                avatarUrl,
                AppCompatResources.getDrawable(activity, R.drawable.super_gal)
            )
        }
        // A missing name shows an empty label rather than the text "null".
        binding!!.profileInfo.nameText.text = profileName ?: ""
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
        const val TAG = "nf_InterstitialProfileCardFragment_TAG"
        /**
         * Puts both values under the shared keys read in onCreateView; null values are allowed.
         */
        fun newInstance(avatarUrl: String?, profileName: String?) : InterstitialProfileCardFragment {
            val interstitialProfileCardFragment = InterstitialProfileCardFragment()
            val args = Bundle()
            args.putString(AVATAR_URL, avatarUrl)
            args.putString(PROFILE_NAME, profileName)
            interstitialProfileCardFragment.arguments = args
            return interstitialProfileCardFragment
        }
    }
}
