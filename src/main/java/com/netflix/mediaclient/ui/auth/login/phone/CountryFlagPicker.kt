/*
 * A horizontal wrap-content widget that shows a country flag image. Each updateFlag call loads it
 * with Glide from a URL that CountryFlagUtils builds from the country code. The widget sets a
 * fixed content description and reports a button class name to accessibility services.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.netflix.games.views.LazyViews
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R

class CountryFlagPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    private val flagImage by LazyViews.find<NetflixImageView>(this, R.id.flagImage)

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_country_flag_picker, this)
        orientation = HORIZONTAL
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        contentDescription = context.getString(R.string.accessibility_country_code)
    }

    fun updateFlag(countryCode: String) {
        Glide.with(context)
            .load(CountryFlagUtils.getCountryFlagAssetUrl(countryCode))
            .into(flagImage)
    }

    /**
     * Returning Button's class name makes screen readers announce this layout as a button rather
     * than a plain container.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
