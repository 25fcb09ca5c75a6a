/*
 * Holds three adapters. The first maps ExecutorDeliveryResponseDeliveryRunnable to and from its
 * raw string, and the other two write artwork request inputs. ImageParamsInputAdapter nests
 * ArtworkDimensionsInputAdapter under the key dimension. ArtworkDimensionsInputAdapter in turn
 * uses the string adapter for matchStrategy, so that enum's raw value ends up inside the nested
 * dimension object. Both input adapters only write: they skip any field that is not
 * Optional.Present and throw IllegalStateException when asked to read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExecutorDeliveryResponseDeliveryRunnable
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkDimensions
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OnRequestStartedAdapter

public object ExecutorDeliveryResponseDeliveryRunnableAdapter :
        Adapter<ExecutorDeliveryResponseDeliveryRunnable> {
    public override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ExecutorDeliveryResponseDeliveryRunnable {
        // The !! throws NullPointerException if the JSON holds null where a string is expected.
        // Turning the text into a constant is left to fromRawValue.
        val rawValue = reader.nextString()!!
        return ExecutorDeliveryResponseDeliveryRunnable.fromRawValue(rawValue)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExecutorDeliveryResponseDeliveryRunnable
    ) {
        // Writes the constant's rawValue as a bare JSON string, which is the same text that
        // fromJson hands to fromRawValue.
        writer.value(value.rawValue)
    }
}

/**
 * Writes ArtworkParams, the artwork request every image field takes; unset fields are left out.
 */
object ImageParamsInputAdapter : Adapter<ArtworkParams> {
    /**
     * The throw expression has type Nothing, which is why it can stand as a body returning
     * ArtworkParams.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkParams =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkParams) {
        // Fields are checked and written one after another, so keys appear in this fixed order and
        // each Absent field leaves no key. In every branch, present() unwraps the Optional before
        // the inner adapter runs.
        if (value.artworkType is Optional.Present) {
            writer.name("artworkType")
            ArtworkTypeAdapter.present().toJson(writer, customScalarAdapters, value.artworkType)
        }
        if (value.format is Optional.Present) {
            writer.name("format")
            ArtworkFormatAdapter.present().toJson(writer, customScalarAdapters, value.format)
        }
        if (value.formats is Optional.Present) {
            writer.name("formats")
            // list() writes formats as a JSON array, passing each element through
            // ArtworkFormatAdapter.
            ArtworkFormatAdapter.list().present().toJson(writer, customScalarAdapters, value.formats)
        }
        if (value.dimension is Optional.Present) {
            writer.name("dimension")
            // obj() opens the nested dimension object, lets ArtworkDimensionsInputAdapter write
            // its fields, then closes it.
            ArtworkDimensionsInputAdapter.obj().present().toJson(writer, customScalarAdapters, value.dimension)
        }
        if (value.features is Optional.Present) {
            writer.name("features")
            // The features object is written by OnRequestStartedAdapter, wrapped in braces the
            // same way as dimension.
            OnRequestStartedAdapter.obj().present().toJson(writer, customScalarAdapters, value.features)
        }
    }
}

/**
 * Writes ArtworkDimensions (the dimension of ArtworkParams); unset fields are left out.
 */
object ArtworkDimensionsInputAdapter : Adapter<ArtworkDimensions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkDimensions =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkDimensions) {
        // width, height and both variances go through IntAdapter with no nullable() step. Only the
        // two strategy fields accept a null inside Present.
        if (value.width is Optional.Present) {
            writer.name("width")
            IntAdapter.present().toJson(writer, customScalarAdapters, value.width)
        }
        if (value.height is Optional.Present) {
            writer.name("height")
            IntAdapter.present().toJson(writer, customScalarAdapters, value.height)
        }
        if (value.matchStrategy is Optional.Present) {
            writer.name("matchStrategy")
            // A Present null matchStrategy is written as JSON null. Any other value is written as
            // its raw string by the enum adapter defined above.
            ExecutorDeliveryResponseDeliveryRunnableAdapter.nullable().present().toJson(writer, customScalarAdapters, value.matchStrategy)
        }
        if (value.widthVariance is Optional.Present) {
            writer.name("widthVariance")
            IntAdapter.present().toJson(writer, customScalarAdapters, value.widthVariance)
        }
        if (value.heightVariance is Optional.Present) {
            writer.name("heightVariance")
            IntAdapter.present().toJson(writer, customScalarAdapters, value.heightVariance)
        }
        if (value.scaleStrategy is Optional.Present) {
            writer.name("scaleStrategy")
            // scaleStrategy is likewise nullable and is written by SlotStatusAdapter, which makes
            // it the last key in the object.
            SlotStatusAdapter.nullable().present().toJson(writer, customScalarAdapters, value.scaleStrategy)
        }
    }
}
