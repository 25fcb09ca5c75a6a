/*
 * A FrameLayout that inflates the profile_view layout into itself and exposes that layout's
 * avatar, name, handle and pin-lock views as properties bound by id through ViewBinder.bindView.
 * The bound children exist only once init has inflated the layout.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.netflix.games.view.ViewBinder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

class ProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    val profileName: NetflixTextView by ViewBinder.bindView(this, R.id.profile_name)
    val profileHandle: NetflixTextView by ViewBinder.bindView(this, R.id.profile_handle)
    val profileHandleContainer: LinearLayout by ViewBinder.bindView(this, R.id.profile_handle_container)
    val avatar: NetflixImageView by ViewBinder.bindView(this, R.id.avatar)
    val pinLock: NetflixImageView by ViewBinder.bindView(this, R.id.avatar_pin_lock)
    val profileHandleIcon: NetflixImageView by ViewBinder.bindView(this, R.id.icon_handle)

    init {
        LayoutInflater.from(context).inflate(R.layout.profile_view, this)
    }

    /**
     * Reports the Button class name, so accessibility services announce each profile tile as a
     * button; the fragment makes these tiles clickable.
     */
    override fun getAccessibilityClassName() = Button::class.java.name
}
