/*
 * A vertical layout that starts as a collapsed button and, once tapped and passed through the
 * player gate dialog, swaps to a linked disclosure text. Construction inflates the layout and,
 * outside edit mode, calls setupLearnMore with no fragment manager and an empty callback, so it
 * starts collapsed. Callers may call setupLearnMore again with a real fragment manager and
 * listener. A tap routes through openLearnMore to PlayerGateDialog.showIfConfigured, whose
 * callback expands the view, runs the listener and detaches the click handler.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.netflix.games.views.LazyViews
import com.netflix.mediaclient.text.TextViewHelper
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.HtmlUtils
import com.netflix.nfgsdk.R

class RecaptchaDisclaimer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    private val infoText by LazyViews.find<NetflixTextView>(this, R.id.recaptcha_info)
    private val notBotButton by LazyViews.find<NetflixTextButton>(this, R.id.recaptcha_notbot)

    init {
        LayoutInflater.from(context).inflate(R.layout.recaptcha_disclaimer, this)
        orientation = VERTICAL

        // In the layout editor preview the setup below is skipped, leaving the inflated layout
        // untouched.
        if (!isInEditMode) {
            // disclosure
            setupLearnMore(null) {}
            // The disclosure is filled in even though setupLearnMore just hid it, so it is ready
            // when the gate callback makes it visible.
            TextViewHelper.setSpannedText(infoText,
                HtmlUtils.fromHtml(context.getString(R.string.tou_recaptcha_disclosure_v2)) as Spannable)
            // Without LinkMovementMethod the links inside the HTML disclosure would render but not
            // respond to taps.
            infoText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setupLearnMore(fragmentManager: FragmentManager?, onExpandListener: () -> Unit) {
        // Both strings are joined with a space before HTML parsing, so markup in either one is
        // applied to the button text.
        val string = HtmlUtils.fromHtml("${context.getString(R.string.tou_recaptcha_notbot_v2)} ${context.getString(R.string.tou_recaptcha_learnmore)}")
        notBotButton.text = string
        infoText.visibility = View.GONE
        notBotButton.visibility = View.VISIBLE
        setupRecaptchaListener(fragmentManager, onExpandListener)

    }

    /**
     * Setting a new click listener replaces any earlier one, so the most recent fragment manager
     * and callback are the ones used.
     */
    fun setupRecaptchaListener(fragmentManager: FragmentManager?, onExpandListener: () -> Unit) {
        notBotButton.setOnClickListener { view ->
            openLearnMore(fragmentManager, this, onExpandListener, view)
        }
    }

    private fun openLearnMore(
        fragmentManager: FragmentManager?,
        disclaimer: RecaptchaDisclaimer,
        onExpandListener: () -> Unit,
        view: View
    ) {
        PlayerGateDialog.showIfConfigured(fragmentManager, PlayerGateLocation.LEARN_MORE_PAGE) {
            onPlayerGateResult(disclaimer, onExpandListener, it)
        }
    }

    private fun onPlayerGateResult(disclaimer: RecaptchaDisclaimer, onExpandListener: () -> Unit, requestCode : Int) {
        disclaimer.infoText.visibility = View.VISIBLE
        disclaimer.notBotButton.visibility = View.GONE
        onExpandListener()
        // Once the listener is cleared, taps do nothing more until setupLearnMore or
        // setupRecaptchaListener is called again.
        disclaimer.notBotButton.setOnClickListener(null)
    }
}
