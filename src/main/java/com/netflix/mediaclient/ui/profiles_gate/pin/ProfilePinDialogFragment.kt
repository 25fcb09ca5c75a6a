/*
 * Shows a dialog that collects a profile PIN and submits it for profile selection. newInstance
 * stores the profile id in the arguments, and onCreateView reads it back, gets a view model scoped
 * to the activity and wires the input listeners. A PIN of four or more characters goes to the view
 * model through processUserInputPin. Other code then reports back through showProgress and
 * handlePinError. The showingProgress flag gates both input listeners, and dismissing the dialog
 * hides the keyboard and cancels the pending selection.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClErrorLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.PinDialogBinding

class ProfilePinDialogFragment : AppCompatDialogFragment() {
    private val logger = ClErrorLogger(DefaultClLogger())
    private var binding: PinDialogBinding? = null
    private var pinInput: EditText? = null
    private var progressBar: ProgressBar? = null
    private var errorIcon: ImageView? = null
    private var errorText: NetflixTextView? = null
    private var errorShown = false
    private var viewModel: ProfilePinViewModel? = null
    private var profileId: String? = null
    /**
     * Set only by showProgress; while it is true both input listeners ignore input, so a PIN
     * already being checked is not submitted again.
     */
    private var showingProgress = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            PinDialogBinding.bind(inflater.inflate(R.layout.pin_dialog, container, false)).apply {
                binding = this
                val arguments = arguments
                // Without newInstance this stays null, and processUserInputPin then submits
                // nothing.
                profileId = arguments?.getString(PROFILE_ID)
                activity?.let {
                    // Scoping to the activity shares one view model with the activity; with no
                    // activity, viewModel stays null and submit and cancel do nothing.
                    viewModel = ViewModelProvider(it, ProfilePinViewModelFactory())
                        .get(ProfilePinViewModel::class.java)
                }
                // The views are copied into fields so methods outside this block can reach them.
                this@ProfilePinDialogFragment.pinInput = pinInput
                this@ProfilePinDialogFragment.progressBar = progressBar
                this@ProfilePinDialogFragment.errorIcon = errorIcon
                this@ProfilePinDialogFragment.errorText = errorText
                helpLink.setOnClickListener { openProfileLock() }
                this@ProfilePinDialogFragment.pinInput?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                        // Only Done is handled; returning false for other actions leaves them to
                        // the default handling.
                        if (actionId != EditorInfo.IME_ACTION_DONE) return false
                        if (showingProgress) return true
                        val value: String = v?.text.toString()
                        // Returning true consumes Done for a short value, so typing "12" and
                        // pressing Done submits nothing.
                        if (!longEnoughToManuallySubmit(value.length)) return true
                        if (activity != null) {
                            processUserInputPin(value)
                        }
                        return false
                    }
                })
                this@ProfilePinDialogFragment.pinInput?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        val value: String = s.toString()
                        if (showingProgress) return
                        // Typing the fourth character, as in "1234", disables the field and
                        // submits without Done. Any shorter value re-enables the field and clears
                        // the error marks, which is how the error state resets once the user
                        // retypes.
                        if (value.length >= PIN_SIZE_IF_STARTING_TAKEN) {
                            this@ProfilePinDialogFragment.pinInput?.isEnabled = false
                            if (activity != null) {
                                processUserInputPin(s.toString())
                            }
                        } else {
                            this@ProfilePinDialogFragment.pinInput?.isEnabled = true
                            this@ProfilePinDialogFragment.pinInput?.setError(null, null)
                            showErrorIcon(false)
                        }
                    }
                })
                // Brings up the keyboard as soon as the dialog opens.
                focusPinInput()
            }.root

    private fun openProfileLock() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PROFILE_LOCK_URL + profileId))
        activity?.apply {
            // The intent starts only if some app can handle it, so startActivity is not called
            // with no receiver.
            if (intent.resolveActivity(packageManager) != null) {
                this@ProfilePinDialogFragment.startActivity(intent)
            }
        }
    }

    /**
     * The text is cleared first because clearing fires the text watcher, which would hide the
     * error icon. Making the icon visible afterwards keeps it shown.
     */
    fun handlePinError(status: Status) {
        pinInput?.text?.clear()
        pinInput?.isEnabled = true
        errorText?.setText(R.string.label_pin_error)
        errorShown = true
        errorIcon?.visibility = View.VISIBLE
        showProgress(false)
        focusPinInput()
        logger.logError(ErrorType.identity, status)
    }

    /**
     * The field becomes INVISIBLE, not GONE, so it keeps its layout space while the progress bar
     * shows.
     */
    fun showProgress(showProgress: Boolean) {
        showingProgress = showProgress
        progressBar?.visibility = if (showProgress) View.VISIBLE else View.GONE
        pinInput?.visibility = if (showProgress) View.INVISIBLE else View.VISIBLE
    }

    private fun inputMethodManager(): InputMethodManager? {
        // Returns null once the fragment is detached, so every keyboard call becomes a no-op.
        return activity?.let { it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
    }

    private fun focusPinInput() {
        val pinInput = pinInput ?: return
        // An already focused field gets the keyboard at once. Otherwise the listener shows it
        // after focus arrives.
        if (pinInput.isFocused) {
            inputMethodManager()?.showSoftInput(pinInput, InputMethodManager.SHOW_IMPLICIT)
        } else {
            pinInput.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus -> onPinFocusChanged(pinInput, hasFocus) }
            pinInput.requestFocus()
        }
    }

    private fun onPinFocusChanged(text: EditText, hasFocus: Boolean) {
        // Show the keyboard after a short delay.
        text.postDelayed({ showKeyboardOnFocus(hasFocus, text) }, FOCUS_SHOW_DELAY)
    }

    private fun showKeyboardOnFocus(focused: Boolean, text: EditText) {
        if (focused) {
            inputMethodManager()?.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        pinInput?.also {
            // The keyboard is hidden while the field still has a window token. The pending
            // selection is cancelled before the dialog is torn down.
            inputMethodManager()?.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        viewModel?.cancelPinSelection()
        super.onDismiss(dialog)
    }

    private fun showErrorIcon(show: Boolean) {
        errorShown = show
        errorIcon?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept.
        binding = null
    }

    private fun longEnoughToManuallySubmit(length: Int): Boolean {
        // This uses the same threshold as auto-submit in the text watcher.
        return length >= PIN_SIZE_IF_STARTING_TAKEN
    }

    /**
     * Called when the user input a complete PIN (either manually or automatically)
     */
    private fun processUserInputPin(pin: String) {
        // Nothing is sent when either profileId or viewModel is null.
        profileId?.also {
            viewModel?.selectProfile(it, pin)
        }
    }

    companion object {
        const val TAG = "ProfilePinDialogFragment_TAG"
        private const val PROFILE_ID = "profileId"
        private const val PIN_SIZE_IF_STARTING_TAKEN = 4
        private const val FOCUS_SHOW_DELAY = 100L
        private const val PROFILE_LOCK_URL = "http://www.streaming.example/profiles/lock/"
        fun newInstance(
            profileId: String
        ) = ProfilePinDialogFragment().apply {
            // The id is stored in the arguments so it survives when the fragment is recreated.
            arguments = Bundle().apply {
                putString(PROFILE_ID, profileId)
            }
        }
    }
}
