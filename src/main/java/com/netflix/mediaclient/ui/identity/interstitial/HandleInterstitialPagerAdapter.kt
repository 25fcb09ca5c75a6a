package com.netflix.mediaclient.ui.identity.interstitial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The interstitial's three pages, in order: the player's profile, what handles are for, and the
 * games catalog (the dialog's buttons are set for positions 0..2).
 */
class HandleInterstitialPagerAdapter(
    fragment: Fragment,
    private val avatarUrl: String?,
    private val profileName: String?,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> InterstitialProfileCardFragment.newInstance(avatarUrl, profileName)
        1 -> InterstitialHandlesCardFragment()
        else -> InterstitialGamesCatalogCardFragment()
    }
}
