/*
 * Shows the profile picker. onCreateView inflates the layout, gets an activity-scoped
 * ProfilesGateViewModel, observes its profiles, asks it to fetch the list and shows a spinner.
 * handleResponse then swaps the spinner for the container and rebuilds one ProfileView per
 * profile, registering their generated ids with profilesFlow so the flow lays them out in list
 * order. Tapping a tile logs a SelectProfileCommand and hands the profile to the view model. The
 * binding exists only between onCreateView and onDestroyView, and both showProgress and
 * handleResponse dereference it with !!.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.event.session.command.SelectProfileCommand
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.logging.logCommand
import com.netflix.mediaclient.service.user.UserLocaleRepository
import com.netflix.mediaclient.service.user.canCreateHandle
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.InitialViewSpacing
import com.netflix.mediaclient.util.applyWindowInsets
import com.netflix.mediaclient.util.text.MessageFormatter
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ProfilesGateLayoutBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.reportRenderCompletion

/**
 *  A fragment class responsible for allowing the user to choose between available profiles.
 */
class ProfilesGateFragment : NetflixFragment() {

    /**
     * Scoped to the activity, not the fragment; it stays null if the fragment has no activity when
     * the view is created, and then nothing is fetched.
     */
    private var viewModel: ProfilesGateViewModel? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; every !! on it assumes a call inside that
     * window.
     */
    private var binding: ProfilesGateLayoutBinding? = null
    private var loadingView: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfilesGateLayoutBinding.bind(
            inflater.inflate(
                R.layout.profiles_gate_layout,
                container,
                false
            )
        )
        loadingView = binding!!.getRoot().findViewById(R.id.loading_view)


        // Passing the activity as the owner means fragments of the same activity share one
        // ProfilesGateViewModel instance.
        activity?.let {
            viewModel = ViewModelProvider(it, ProfilesGateViewModelFactory())[ProfilesGateViewModel::class.java]
        }

        viewModel?.profiles?.let {
            // Tying the observer to viewLifecycleOwner rather than the fragment detaches it when
            // the view is destroyed, so handleResponse is not driven after binding has been
            // cleared.
            it.observe(viewLifecycleOwner) { profiles -> handleResponse(profiles) }
        }
        viewModel?.fetchProfilesList()
        // The spinner stays visible until handleResponse runs.
        showProgress(true)
        // binding is not null now
        val rootView = binding!!.getRoot()
        // the root's own paddings and margins are the base the window insets are added to
        applyWindowInsets(rootView, true, true, true, true, false, false, false) {
            getInsets(rootView)
        }

        return rootView
    }

    /**
     * Snapshots the view's current padding and margins as the base spacing. Start and end are read
     * from left and right, so a paddingLeft of 16 becomes initialPaddingStart 16 regardless of
     * layout direction. Margins fall back to 0 when the layout params are not MarginLayoutParams.
     */
    private fun getInsets(view: NestedScrollView): InitialViewSpacing {
        val layoutParams = view.layoutParams!!
        // start with original paddings
        val initialPaddingTop = view.paddingTop
        val initialPaddingBottom = view.paddingBottom
        val initialPaddingStart = view.paddingLeft
        val initialPaddingEnd = view.paddingRight

        // start with original margins
        val initialMarginTop = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val initialMarginBottom = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        val initialMarginStart = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val initialMarginEnd = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0

        return InitialViewSpacing(
            initialPaddingTop,
            initialPaddingBottom,
            initialPaddingStart,
            initialPaddingEnd,
            initialMarginTop,
            initialMarginBottom,
            initialMarginStart,
            initialMarginEnd
        )
    }

    /**
     * A null list only hides the spinner and leaves any earlier tiles in place. An empty list
     * removes the old tiles and sets an empty id array.
     */
    private fun handleResponse(profiles: List<UserProfile>?) {
        showProgress(false)
        var ids: IntArray? = null
        profiles?.let {
            val flow = binding!!.profilesContainer
            // drop the profile views added for an earlier response
            binding!!.profilesFlow.referencedIds.forEach { flow.removeView(flow.findViewById(it)) }
            ids = IntArray(it.size)
            var index = 0

            // Resources localized to the user's current language; inside the apply block below,
            // this local resources shadows the view's own, so the activate phrase is read from it.
            val resources = binding!!.getRoot().context
                .createConfigurationContext(Configuration(this.resources.configuration).apply {
                    setLocale(
                        UserLocaleRepository.getInstance(binding!!.getRoot().context)
                            .getCurrentLanguage()
                            .getLocale()
                    )
                })
                .resources
            profiles.forEachIndexed { idx, profile ->
                val profileContainer = ProfileView(binding!!.getRoot().context).apply {
                    // A fresh unique id lets the flow reference this tile and lets the next
                    // response find and remove it.
                    this.id = View.generateViewId()
                    avatar.showImage(source = profile.avatarUrl, renderCompletionListener = object:
                        RenderCompletionListener{
                        override fun onRenderEnded(reason: RenderCompletionReason) {
                            // Render completion is reported only while the fragment is still
                            // attached to an activity.
                            activity?.let {
                                reportRenderCompletion(it, reason)
                            }
                        }
                    })
                    // A null or empty handle hides the whole handle row, icon included.
                    if (profile.fullHandle.isNullOrEmpty()) {
                        profileHandleContainer.visibility = View.GONE
                    } else {
                        profileHandle.text = profile.fullHandle
                        profileHandleIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                this.resources,
                                R.drawable.ic_icon_game_controller,
                                null
                            )
                        )
                        profileHandleContainer.visibility = View.VISIBLE
                    }
                    profileName.text = profile.profileName
                    // Let the [profileName] have the show text on ProfileView's contentDescription
                    profileName.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    // INVISIBLE rather than GONE keeps the lock's space reserved, so locked and
                    // unlocked tiles keep the same layout.
                    pinLock.visibility =
                        if (profile.isProfilePinLocked) View.VISIBLE else View.INVISIBLE
                    // index advances in step with idx, so ids holds the tiles in the list's order.
                    ids!![index++] = this.id
                    flow.addView(this)
                    setOnClickListener {
                        onProfileSelected(profile, it)
                    }

                    with(AccessibilityUtils) {
                        this@apply.modifyAccessibilityPhrases(
                            activatePhrase = resources.getString(R.string.accessibility_profile_item_selection_action_phrase)
                        )
                    }
                }

                // Map profile properties to the new accessibility description
                profileContainer.contentDescription = MessageFormatter.format(
                    when {
                        !profile.fullHandle.isNullOrEmpty() -> if (profile.isProfilePinLocked) {
                            R.string.accessibility_unselected_profile_item_with_handle_and_pinlock
                        } else {
                            R.string.accessibility_unselected_profile_item_with_handle
                        }

                        canCreateHandle(profile) -> if (profile.isProfilePinLocked) {
                            R.string.accessibility_unselected_profile_item_with_create_handle_and_pinlock
                        } else {
                            R.string.accessibility_unselected_profile_item_with_create_handle
                        }

                        else -> if (profile.isProfilePinLocked) {
                            R.string.accessibility_unselected_profile_item_with_pinlock
                        } else {
                            R.string.accessibility_unselected_profile_item
                        }
                    },
                    requireContext(),
                    "current" to (idx + 1).toString(),
                    "total" to profiles.size.toString(),
                    "profileName" to profile.profileName,
                    "gameHandle" to profile.fullHandle
                )
            }
            // Assigned once, after all tiles are added, so the flow picks up the full ordered set.
            binding!!.profilesFlow.referencedIds = ids
        }
    }

    /**
     * Toggles between the profile container and the spinner. It requires a live binding and throws
     * once onDestroyView has run.
     */
    fun showProgress(show: Boolean) {
        binding!!.profilesContainer.visibility = if (show) View.GONE else View.VISIBLE
        loadingView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not held by the fragment.
        binding = null
    }

    private fun onProfileSelected(profile: UserProfile, view: View) {
        Log.d(TAG, "selectProfile: ${profile.profileName}:${profile.isProfilePinLocked}")
        logCommand(SelectProfileCommand())
        // Does nothing if the view model was never obtained.
        viewModel?.selectProfile(profile)
    }

    companion object {
        const val TAG = "ProfilesGateFragment_TAG"
        fun newInstance() = ProfilesGateFragment()
    }
}
