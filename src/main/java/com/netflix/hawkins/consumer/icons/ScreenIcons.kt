package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

// The icons the game menu, discovery and game detail screens name. Where the project holds an
// icon of that meaning it is that icon; missing art is the plain placeholder drawable.

/** An icon with no art of its own in the project: the placeholder drawable at every size. */
public class PlaceholderIcon(private val name: String) : HawkinsIcon {
    override fun iconName(): String = name
    override fun smallIcon(): Int = R.drawable.ic_hawkins_placeholder
    override fun standardIcon(): Int = R.drawable.ic_hawkins_placeholder
    override fun largeIcon(): Int = R.drawable.ic_hawkins_placeholder
    override fun jumboIcon(): Int = R.drawable.ic_hawkins_placeholder
}

public val VerifiedIcon: HawkinsIcon = CircleCheck
public val VisibilityIcon: HawkinsIcon = EyeOff
public val Group: HawkinsIcon = Users3
public val Trophy: HawkinsIcon = PlaceholderIcon("trophy")
public val Chevron: HawkinsIcon = ChevronDown
public val DefaultActionIcon: HawkinsIcon = Play
public val SampleIcon: HawkinsIcon = Settings

public val HawkinsIcon.Companion.Achievements: HawkinsIcon get() = Trophy
public val HawkinsIcon.Companion.Friends: HawkinsIcon get() = Users3
public val HawkinsIcon.Companion.Close: HawkinsIcon get() = com.netflix.hawkins.consumer.icons.Close
public val HawkinsIcon.Companion.NetflixLogo: HawkinsIcon get() = PlaceholderIcon("netflix-logo")
public val HawkinsIcon.Companion.EXCLAMATION_MARK: HawkinsIcon get() = CircleExclamationPoint
public val HawkinsIcon.Companion.close: HawkinsIcon @JvmName("getCloseIcon") get() = com.netflix.hawkins.consumer.icons.Close
public val HawkinsIcon.Companion.visibility_on: HawkinsIcon get() = EyeOff
public val HawkinsIcon.Companion.playername: HawkinsIcon get() = Pencil
public val HawkinsIcon.Companion.avatar: HawkinsIcon get() = Profiles
public val HawkinsIcon.Companion.forbidden: HawkinsIcon get() = PlaceholderIcon("forbidden")
public val HawkinsIcon.Companion.user: HawkinsIcon get() = User
public val HawkinsIcon.Companion.community_guidelines: HawkinsIcon get() = Document
public val HawkinsIcon.Companion.news: HawkinsIcon get() = PlaceholderIcon("news")
public val HawkinsIcon.Companion.question_circle: HawkinsIcon get() = CircleQuestionMark
public val HawkinsIcon.Companion.sign_out: HawkinsIcon get() = PlaceholderIcon("sign-out")

/** The icon's standard-size drawable as a painter. */
@androidx.compose.runtime.Composable
public fun HawkinsIcon.toPainter(): androidx.compose.ui.graphics.painter.Painter =
    androidx.compose.ui.res.painterResource(standardIcon())

/** The icon as the icon views take it. */
public fun HawkinsIcon.toIconImage(): HawkinsIcon = this

/** The icon as a button takes it. */
public fun resolveIcon(icon: HawkinsIcon): HawkinsIcon = icon

/** The icons the metrics shortcuts hand out (cpuMetricsIcon, processorCountIcon): no art of their own. */
internal val readProcFile: HawkinsIcon = PlaceholderIcon("cpu")
internal val getProcessorCountFromProc: HawkinsIcon = PlaceholderIcon("processors")
