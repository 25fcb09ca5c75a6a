/*
 * Shows the corporate-information dialog as a Compose view inside a DialogFragment. The dialog
 * reads its model from the activity-scoped welcome view model. Clicks inside the content go to
 * that view model's handler, while the back button dismisses the fragment.
 */
package com.netflix.mediaclient.ui.auth.welcome.corpinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.design.theme.HawkinsTheme
import com.netflix.mediaclient.ui.auth.welcome.WelcomeViewModel
import com.netflix.mediaclient.ui.auth.welcome.WelcomeViewModelFactory

/**
 * The welcome screen's corporate information ([CorpInfoDialogContent]) over its activity; its
 * help and link clicks go to the welcome screen's view model, back closes it.
 */
class CorpInfoDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoping the view model to the activity returns the instance already stored there, if one
        // exists. The factory is used only when none exists yet.
        val viewModel = ViewModelProvider(requireActivity(), WelcomeViewModelFactory())[WelcomeViewModel::class.java]
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view tree lifecycle rather than on
            // window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HawkinsTheme {
                    Box {
                        // The scrim is drawn first, so it sits under the content inside the Box.
                        DialogScrim(visible = true)
                        // When corpInfo is null, only the scrim shows.
                        viewModel.corpInfo?.let { model ->
                            CorpInfoDialogContent(
                                visible = true,
                                model = model,
                                handler = viewModel.uiEventHandler,
                                onBackClick = { dismiss() },
                            )
                        }
                    }
                }
            }
        }
    }
}
