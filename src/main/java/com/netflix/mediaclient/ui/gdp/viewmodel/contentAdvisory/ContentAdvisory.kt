package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

/** What a rating icon is looked up by: the rating's value and the board's name. */
interface RatingDetails {
    val certification: String?
    val maturityLevel: String?
}

/** A board that rates games (by its name, as the advisory names it). */
data class AdvisoryBoard(val name: String) {
    companion object {
        fun getAdvisoryBoard(name: String): AdvisoryBoard = AdvisoryBoard(name)
    }
}

/** One reason of a rating, as an icon with its text. */
data class ContentAdvisoryIcon(val text: String?, val id: String)

/** A game's content advisory: its rating by a board, the rating's reasons, labels and descriptions. */
data class ContentAdvisory(
    override val certification: String?,
    val ratingDescription: String?,
    val i18nRating: String?,
    val ratingId: String?,
    val icons: List<ContentAdvisoryIcon?>?,
    val boardName: String?,
    val advisoryBoard: AdvisoryBoard?,
    override val maturityLevel: String?,
    val ratingLabel: String?,
    val ratingValue: String?,
    val ratingShortDescription: String?,
    val ratingLongDescription: String?,
    val specificRatingReason: String?,
    val ratingIconWidth: Float,
    val ratingIconHeight: Float,
    val ratingIconUrl: String?,
    val ratingIconKey: String?,
) : RatingDetails

/** The rating icons of a board. No board's icons are in the project: a rated game shows the placeholder icon. */
class ContentAdvisoryProvider private constructor(private val board: AdvisoryBoard?) {
    fun getRatingIconResource(context: Context, details: RatingDetails, dark: Boolean): Int? =
        R.drawable.ic_hawkins_placeholder.takeIf { board != null && details.certification != null }

    companion object {
        fun getProvider(board: AdvisoryBoard?): ContentAdvisoryProvider = ContentAdvisoryProvider(board)
    }
}
