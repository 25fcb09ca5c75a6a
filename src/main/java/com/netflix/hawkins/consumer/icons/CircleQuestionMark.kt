/*
 * Represents the circled question mark icon as one shared object that maps its name,
 * "circle-question-mark", and each of the four sizes to a drawable resource id, with the Status
 * category.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object CircleQuestionMark : HawkinsIcon {
    override fun iconName(): String = "circle-question-mark"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_circle_question_mark_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_circle_question_mark_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_circle_question_mark_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_circle_question_mark_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.Status
}
