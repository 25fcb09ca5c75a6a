/*
 * Converts several artwork option enums to and from a bare JSON string, with one stateless adapter
 * per enum. Every fromJson reads one string token with nextString and passes it to that enum's
 * fromRawValue. Every toJson writes the enum's rawValue with no key, because the enclosing object
 * adapter has already written the field name. A JSON null fails at the !! with
 * NullPointerException before any lookup, and since the objects share no state, each can be used
 * alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Tone
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkVariant
import com.netflix.nfgsdk.internal.graphql.data.type.BrandSizeBoost
import com.netflix.nfgsdk.internal.graphql.data.type.BrandPadGravity
import com.netflix.nfgsdk.internal.graphql.data.type.BrandLogoAlign
import com.netflix.nfgsdk.internal.graphql.data.type.ForceGenreBranding
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkContentBranding
import com.netflix.nfgsdk.internal.graphql.data.type.Gradient
import com.netflix.nfgsdk.internal.graphql.data.type.BadgeText
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkIdentifier
import com.netflix.nfgsdk.internal.graphql.data.type.Identifier
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkThemeSupplemental

/*
 * Adapters for the enum-valued options of ArtworkOptions (OnRequestStartedAdapter); each reads and
 * writes its enum as the raw string.
 */

object ToneAdapter : Adapter<Tone> {
  /**
   * Consumes exactly one token, leaving the reader positioned for the next field of the enclosing
   * object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tone =
      Tone.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tone) {
    // Writes the same string that fromJson accepts, so rawValue and fromRawValue form the round
    // trip.
    writer.value(value.rawValue)
  }
}

/**
 * Despite its name, this object converts ArtworkVariant, so fields of that type are wired to
 * FallbackStrategyAdapter.
 */
object FallbackStrategyAdapter : Adapter<ArtworkVariant> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkVariant =
      ArtworkVariant.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkVariant) {
    writer.value(value.rawValue)
  }
}

/**
 * Uses the same read and write pattern as ToneAdapter, applied to BrandSizeBoost.
 */
object BrandSizeBoostAdapter : Adapter<BrandSizeBoost> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BrandSizeBoost =
      BrandSizeBoost.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BrandSizeBoost) {
    writer.value(value.rawValue)
  }
}

/**
 * BrandPadGravity values travel as their raw strings, like the other adapters here.
 */
object BrandPadGravityAdapter : Adapter<BrandPadGravity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BrandPadGravity =
      BrandPadGravity.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BrandPadGravity) {
    writer.value(value.rawValue)
  }
}

/**
 * BrandLogoAlign follows the same raw-string mapping, and a null token throws rather than yielding
 * a default.
 */
object BrandLogoAlignAdapter : Adapter<BrandLogoAlign> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BrandLogoAlign =
      BrandLogoAlign.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BrandLogoAlign) {
    writer.value(value.rawValue)
  }
}

/**
 * ForceGenreBranding is read and written as a single string token.
 */
object ForceGenreBrandingAdapter : Adapter<ForceGenreBranding> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForceGenreBranding =
      ForceGenreBranding.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForceGenreBranding) {
    writer.value(value.rawValue)
  }
}

/**
 * Converts ArtworkContentBranding through its raw string, not a type named after the object.
 */
object ForceBrandLogoAdapter : Adapter<ArtworkContentBranding> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkContentBranding =
      ArtworkContentBranding.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkContentBranding) {
    writer.value(value.rawValue)
  }
}

/**
 * Gradient values are mapped by raw string in both directions.
 */
object GradientAdapter : Adapter<Gradient> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Gradient =
      Gradient.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Gradient) {
    writer.value(value.rawValue)
  }
}

/**
 * BadgeText uses the same one-token read and keyless write.
 */
object BadgeTextAdapter : Adapter<BadgeText> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeText =
      BadgeText.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeText) {
    writer.value(value.rawValue)
  }
}

/**
 * Converts ArtworkIdentifier. Identifier has its own adapter just below, so the two must not be
 * swapped.
 */
object IconIdentifierAdapter : Adapter<ArtworkIdentifier> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkIdentifier =
      ArtworkIdentifier.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkIdentifier) {
    writer.value(value.rawValue)
  }
}

/**
 * Handles the separate Identifier enum through Identifier.fromRawValue.
 */
object IdentifierAdapter : Adapter<Identifier> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Identifier =
      Identifier.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Identifier) {
    writer.value(value.rawValue)
  }
}

/**
 * Converts ArtworkThemeSupplemental through its raw string, under the name ThemeAdapter.
 */
object ThemeAdapter : Adapter<ArtworkThemeSupplemental> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkThemeSupplemental =
      ArtworkThemeSupplemental.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkThemeSupplemental) {
    writer.value(value.rawValue)
  }
}
