/*
 * Shows the player's achievements in one screen by wiring an activity-scoped AchievementsViewModel
 * to the views of a layout in which most binding fields are nullable. Each is handled only where
 * present. Loading and Loaded events dim or restore the lists and toggle a spinner. The count
 * stream fills a localized unlocked-over-total label. The all, unlocked and locked streams each
 * feed their own Epoxy controller and then applyState, which hides empty sections and fades
 * offline ones. Data is fetched only on a fresh creation, and onNetworkChange pushes the current
 * connectivity into the view model.
 */
package com.netflix.mediaclient.ui.achievements

import android.icu.text.MessageFormat
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.ViewInsets
import com.netflix.mediaclient.util.applyInsets
import com.netflix.mediaclient.util.isNetworkConnected
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AchievementsFragmentBinding

class AchievementsFragment : NetflixFragment() {
    private val repo = AchievementsRepoProvider.repository()
    /**
     * Lazy because resources can only be read once the fragment is attached. The value is stored
     * as an integer resource but read as a float through TypedValue, with references resolved.
     */
    private val offlineOpacity by lazy {
        TypedValue().also { value ->
            resources.getValue(R.integer.achievement_card_offline_opacity, value, true)
        }.float
    }
    /**
     * Holds the IDs passed through newInstance as a HashSet for membership checks. It is null when
     * no list was given.
     */
    private var recentAchievementIds: Set<String>? = null
    private var loadingView: ProgressBar? = null

    private lateinit var viewModel: AchievementsViewModel
    private lateinit var binding: AchievementsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! throws if the fragment was created without an arguments bundle. newInstance
        // always sets one, even when the list inside is null.
        recentAchievementIds = getRecentAchievementIds(arguments!!)?.toHashSet()

        binding = AchievementsFragmentBinding.bind(
            inflater.inflate(
                R.layout.achievements_fragment,
                container,
                false,
            )
        )

        loadingView = binding.root.findViewById(R.id.loading_view)

        // The view model is scoped to the activity, so it keeps its data across view recreation.
        // Every observer below reads viewModel, so it must be assigned here before they run.
        activity?.let {
            viewModel = ViewModelProvider(
                it,
                AchievementsViewModelFactory(repo)
            )[AchievementsViewModel::class.java]
        }

        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Loading dims every present list and container to 0.4 alpha and disables them. Loaded
        // restores them to full alpha, and any other event is ignored.
        viewModel.navigateTo.observe(viewLifecycleOwner) { event ->
            when (event) {
                AchievementsViewModel.Event.Loading -> {
                    binding.achievementsList?.alpha = 0.4f
                    binding.achievementsList?.isEnabled = false
                    binding.unlockedList?.alpha = 0.4f
                    binding.unlockedList?.isEnabled = false
                    binding.lockedList?.alpha = 0.4f
                    binding.lockedList?.isEnabled = false
                    binding.listContainer?.alpha = 0.4f
                    binding.listContainer?.isEnabled = false

                    loadingView?.isVisible = true
                }

                AchievementsViewModel.Event.Loaded -> {
                    binding.achievementsList?.alpha = 1.0f
                    binding.achievementsList?.isEnabled = true
                    binding.unlockedList?.alpha = 1.0f
                    binding.unlockedList?.isEnabled = true
                    binding.lockedList?.alpha = 1.0f
                    binding.lockedList?.isEnabled = true
                    binding.listContainer?.alpha = 1.0f
                    binding.listContainer?.isEnabled = true

                    loadingView?.isVisible = false
                }

                else -> {}
            }
        }
        // The label is shown only when total is positive. For example, unlocked 3 and total 10
        // fill the named arguments "unlocked" and "total" of the ICU pattern. A total of 0 hides
        // the label.
        viewModel.achievementCount.observe(
            viewLifecycleOwner
        ) { count ->
            binding.countText.let { countText ->
                if (count.total > 0) {
                    countText.isVisible = true
                    countText.text = MessageFormat.format(
                        getString(R.string.achievement_count_unlock_over_total),
                        mapOf(
                            "unlocked" to count.unlocked,
                            "total" to count.total,
                        ),
                    )

                    // The accessibility text uses a separate pattern with the same named
                    // arguments, so screen readers get their own phrasing.
                    countText.contentDescription = MessageFormat.format(
                        getString(
                            R.string.achievement_count_unlock_over_total_a11y,
                        ),
                        mapOf(
                            "unlocked" to count.unlocked,
                            "total" to count.total,
                        ),
                    )
                } else {
                    binding.countText.isVisible = false
                }
            }
        }

        // Setup Epoxy List
        binding.achievementsList?.let { list ->
            val epoxyController = AchievementsEpoxyController(
                requireContext(),
                recentAchievementIds,
                true,
            )
            // The main list's controller is the only one given the extra true flag.
            list.adapter = epoxyController.adapter
            list.addItemDecoration(
                GlowShadowItemDecoration(
                    requireContext(),
                )
            )

            // Setup titles
            binding.listContainer?.let { container ->
                val controller = SublistTitlesController(container, epoxyController)
                // The titles controller uses both the container and this controller, and it is
                // attached to the main list.
                controller.attach(list)
            }

            // Each emission replaces the controller's data and then shows or fades the container
            // through applyState.
            viewModel.allAchievements.observe(
                viewLifecycleOwner
            ) { state ->
                epoxyController.setData(state)
                applyState(state, list, binding.listContainer)
            }
        }

        // Bind offline banner
        binding.offlineBanner?.let { view ->
            viewModel.allAchievements.observe(viewLifecycleOwner) { state ->
                view.isVisible = state.offline
            }
        }

        // Bind text to title headers
        binding.unlockedHeader?.title?.also { text ->
            text.text = getString(R.string.achievement_list_title_unlocked)
            // The visible title and its content description come from separate strings, which lets
            // accessibility phrasing differ from the displayed text.
            text.contentDescription = getString(R.string.achievement_list_title_unlocked_a11y)
        }
        binding.lockedHeader?.title?.also { text ->
            text.text = getString(R.string.achievement_list_title_locked)
            text.contentDescription = getString(R.string.achievement_list_title_locked_a11y)
        }

        // Setup Unlocked sublist
        binding.unlockedList?.let { list ->
            list.layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

            // The controller is created inline. Only its adapter is kept on the list, while the
            // observer closure holds the controller itself for later setData calls.
            list.adapter = AchievementsEpoxyController(
                requireContext(),
                recentAchievementIds,
            ).also { epoxyController ->
                viewModel.unlockedAchievements.observe(viewLifecycleOwner) { state ->
                    epoxyController.setData(state)
                    // The unlocked header title is passed as the container, so the heading hides
                    // together with an empty list.
                    applyState(state, list, binding.unlockedHeader?.title)
                }
            }.adapter
            list.addItemDecoration(
                GlowShadowItemDecoration(
                    requireContext(),
                )
            )
        }

        // Setup Locked Sublist
        binding.lockedList?.let { list ->
            list.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // The locked controller gets no recent IDs and, unlike the other lists, no glow
            // decoration.
            list.adapter = AchievementsEpoxyController(
                requireContext(),
            ).also { epoxyController ->
                viewModel.lockedAchievements.observe(viewLifecycleOwner) { state ->
                    epoxyController.setData(state)
                    applyState(state, list, binding.lockedHeader?.title)
                }
            }.adapter
        }

        // Load data
        if (savedInstanceState == null) {
            // On recreation the activity-scoped view model already holds its data, so the fetch
            // runs only on a fresh start.
            viewModel.fetchAchievements()
        }

        // Runs on every view creation so the offline flag matches connectivity even after
        // recreation.
        onNetworkChange()

        binding.root.let { view ->
            applyInsets(
                view,
                consumeTop = true,
                consumeBottom = true,
                consumeLeft = true,
                consumeRight = true,
                false,
                false,
                false,
            ) {
                // The !! throws if the root has no layout params when the lambda runs. Params that
                // are not MarginLayoutParams give margins of 0.
                val layoutParams = view.layoutParams!! as? ViewGroup.MarginLayoutParams
                ViewInsets(
                    top = view.paddingTop,
                    bottom = view.paddingBottom,
                    start = view.paddingLeft,
                    end = view.paddingRight,
                    topMargin = layoutParams?.topMargin ?: 0,
                    bottomMargin = layoutParams?.bottomMargin ?: 0,
                    startMargin = layoutParams?.leftMargin ?: 0,
                    endMargin = layoutParams?.rightMargin ?: 0,
                )
            }
        }

        return binding.root
    }

    /**
     * Both the container and the list are hidden when the achievement list is empty. For example,
     * 5 achievements while offline leave both visible with the container at offlineOpacity.
     * Online, the container stays at 1.0.
     */
    private fun applyState(
        state: AchievementsState,
        list: RecyclerView?,
        container: View?,
    ) {
        container?.also { view ->
            view.isVisible = state.achievements.isNotEmpty()
            view.alpha = if (state.offline) offlineOpacity else 1.0f
        }
        list?.also { view ->
            view.isVisible = state.achievements.isNotEmpty()
        }
    }

    fun onNetworkChange() {
        // The argument is inverted to mean "offline": a connected activity passes false.
        // requireActivity throws if the fragment is detached.
        viewModel.handleNetworkChange(!requireActivity().isNetworkConnected())
    }

    /**
     * The companion doubles as the log tag, using the same string as TAG.
     */
    companion object : LogTag("AchievementsFragment") {
        const val TAG = "AchievementsFragment"

        fun newInstance(recentAchievementIds: ArrayList<String>? = null) =
            AchievementsFragment().apply {
                // The bundle is always created, so onCreateView's !! holds. A null list is stored
                // as a null entry and read back as null.
                arguments = Bundle().apply {
                    putStringArrayList(
                        ARG_KEY_RECENT_ACHIEVEMENT_IDS,
                        recentAchievementIds,
                    )
                }
            }
        private const val ARG_KEY_RECENT_ACHIEVEMENT_IDS =
            "AchievementsFragment_ARG_KEY_RECENT_ACHIEVEMENT_IDS"
        private fun getRecentAchievementIds(bundle: Bundle) =
            bundle.getStringArrayList(ARG_KEY_RECENT_ACHIEVEMENT_IDS)
    }
}
