/*
 * Input object that holds capability settings per button kind, with one optional field for each
 * kind. Every field defaults to Optional.Absent, so a caller sets only the kinds it needs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Optional<T?> separates three states: Absent leaves the field out, Present(null) sends an
 * explicit null, and Present(value) sends the value; for example, setting only pinotPlayback sends
 * just that one field.
 */
data class PinotCapabilitiesByButtonInput(
  val pinotPlayback: Optional<PinotCapabilitiesPlaybackButtonInput?> = Optional.Absent,
  val pinotAddToList: Optional<PinotCapabilitiesAddToListButtonInput?> = Optional.Absent,
  val pinotTextWithChevron: Optional<PinotCapabilitiesTextWithChevronButtonInput?> = Optional.Absent,
  val pinotPrePostPlayCountdown: Optional<Device?> = Optional.Absent,
  val pinotPrePostPlayCountdownWithProgressBar: Optional<PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput?> =
      Optional.Absent,
  val pinotPrePostPlayDefault: Optional<PinotCapabilitiesPrePostPlayDefaultButtonInput?> = Optional.Absent,
  val pinotHawkins: Optional<PinotCapabilitiesHawkinsButtonInput?> = Optional.Absent,
  val pinotCountdownHawkins: Optional<PinotCapabilitiesCountdownHawkinsButtonInput?> = Optional.Absent,
  val pinotHawkinsIcon: Optional<AB74220_PinotCapabilitiesHawkinsIconButtonInput?> = Optional.Absent,
  val pinotArtwork: Optional<Ab67034PinotCapabilitiesArtworkButtonInput?> = Optional.Absent
)
