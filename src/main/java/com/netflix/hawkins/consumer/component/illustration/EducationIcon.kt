package com.netflix.hawkins.consumer.component.illustration

import androidx.annotation.DrawableRes
import com.netflix.nfgsdk.R

/** The illustrations beside the lines of an education card, first to third. */
enum class EducationIcon(@DrawableRes val drawableRes: Int) {
    Primary(R.drawable.hawkins_education_primary),
    Secondary(R.drawable.hawkins_education_secondary),
    Tertiary(R.drawable.hawkins_education_tertiary),
}
