/*
 * Shows a paged education dialog. A ViewPager2 is fed by HandleInterstitialPagerAdapter with the
 * avatar URL and profile name from the arguments, a TabLayout supplies the page dots, and Back,
 * Next and Done buttons change visibility with the selected page. The binding exists only from
 * onCreateView to onDestroyView, so every binding!! use must fall between those calls. onStart
 * opens a logging presentation session and onStop closes it, so each visible period is logged as
 * its own session. Create it with newInstance so the argument keys match what onViewCreated reads.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Presentation
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialViewpagerLayoutBinding

class InterstitialDialogFragment : NetflixDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the fragment
     * keeps no destroyed view.
     */
    private var binding: InterstitialViewpagerLayoutBinding? = null
    /**
     * Id of the open presentation session, or null when none is open; it lets onStop end the
     * session exactly once.
     */
    private var sessionId: Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InterstitialViewpagerLayoutBinding.bind(inflater.inflate(R.layout.interstitial_viewpager_layout, container, false))
        // Clears the window's default background so only the inflated layout draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // On tablets and in landscape the dialog width is based on 560dp, capped at 90% of the screen.
        if (DeviceUtils.isTablet(requireActivity()) || resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Example: 560 dp at density 2.0 is 1120 px. On a 2000 px wide screen, 1120*100/2000 =
            // 56 percent; on a 1200 px screen, 1120*100/1200 = 93, which is capped to 90. Integer
            // division truncates.
            val fixedWidthPercentage =
                (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    560.0f, // base width for the percentage calculation
                    Resources.getSystem().displayMetrics
                ).toInt() * 100 / resources.displayMetrics.widthPixels).coerceAtMost(90)

            Log.d(TAG, "Interstitial dialog width percentage= $fixedWidthPercentage")
            setWidthPercent(fixedWidthPercentage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val avatarUrl = arguments?.getString(AVATAR_URL)
        val profileName = arguments?.getString(PROFILE_NAME)

        val pagerAdapter = HandleInterstitialPagerAdapter(this, avatarUrl, profileName)
        val viewPager = binding!!.viewPager
        val nextButton = binding!!.nextButton
        val backButton = binding!!.backButton
        val doneButton = binding!!.doneButton
        val closeButton = binding!!.closeButton
        viewPager.run {
            adapter = pagerAdapter
            // Button visibility follows page selection, so swipes and button taps go through the
            // same path.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    handleButtonVisibilityByPage(position)
                    Log.d(TAG, "onPageSelected: pso = $position")
                }
            })
        }
        nextButton.setOnClickListener {
            // Next and Back only move the pager, and the selection callback then fixes the
            // buttons. Next is hidden on the last page and Back on the first, which keeps these
            // taps inside the page range.
            viewPager.currentItem += 1
        }
        backButton.setOnClickListener {
            viewPager.currentItem -= 1
        }
        doneButton.setOnClickListener {
            dismiss()
        }
        closeButton.setOnClickListener {
            dismiss()
        }
        val dotsIndicator = binding!!.tabLayout
        // The empty configuration leaves the tabs untitled, so the TabLayout acts only as page
        // dots kept in sync with the pager.
        TabLayoutMediator(dotsIndicator, viewPager) { _, _ -> }.attach()
    }

    override fun onStart() {
        super.onStart()
        // presentation session for the education modal
        sessionId = Logger.startSession(Presentation(AppView.publicHandleEdModal, null))
        Log.d(TAG, "startPresentationSession for education modal")
        Log.d(TAG, "onStart: $TAG")
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop: $TAG")
        // Once the interstitial is not active on screen, stop tracking the presentation session
        sessionId?.run {
            Logger.endSession(this)
            Log.d(TAG, "endPresentationSession: ($this)")
            // Resetting the id means a later onStop without a new onStart ends nothing.
            sessionId = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // handleButtonVisibilityByPage and the click paths read the binding with !!, so they must
        // not run after this.
        binding = null
    }

    private fun handleButtonVisibilityByPage(page: Int) {
        val nextButton = binding!!.nextButton
        val backButton = binding!!.backButton
        val doneButton = binding!!.doneButton
        // Page 0 makes Back INVISIBLE rather than GONE, so it keeps its space in the layout. Page
        // 2 swaps Next for Done. Any other page leaves the buttons as they were.
        when (page) {
            0 -> {
                // initial state of the buttons
                backButton.visibility = View.INVISIBLE
                nextButton.visibility = View.VISIBLE
                doneButton.visibility = View.GONE
            }

            1 -> {
                backButton.visibility = View.VISIBLE
                nextButton.visibility = View.VISIBLE
                doneButton.visibility = View.GONE
            }

            2 -> {
                backButton.visibility = View.VISIBLE
                nextButton.visibility = View.GONE
                doneButton.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val TAG = "nf_InterstitialDialogFragment_TAG"
        const val AVATAR_URL = "avatarUrl"
        const val PROFILE_NAME = "profileName"

        /**
         * Stores both values under the keys onViewCreated reads; either value may be null.
         */
        fun newInstance(avatarUrl: String?, profileName: String?) : InterstitialDialogFragment {
            val interstitialDialogFragment = InterstitialDialogFragment()
            val args = Bundle()
            args.putString(AVATAR_URL, avatarUrl)
            args.putString(PROFILE_NAME, profileName)
            interstitialDialogFragment.arguments = args
            return interstitialDialogFragment
        }
    }
}
