/*
 * Holds the optional texts of the sign-up copy-link screen and its feature rows as icon-kind and
 * text pairs, parcelable so it can travel in an Intent extra.
 */
package com.netflix.mediaclient.ui.sign_up

import android.os.Parcelable
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionIcon as FeatureKind
import kotlin.Pair
import kotlinx.parcelize.Parcelize

@Parcelize
data class CopyLinkData(
    val title: String?,
    val description: String?,
    val signOut: String?,
    val features: List<Pair<FeatureKind?, String?>>,
    val doItLater: String?,
    val copyLink: String?,
    val copyLinkInstruction: String?
) : Parcelable
