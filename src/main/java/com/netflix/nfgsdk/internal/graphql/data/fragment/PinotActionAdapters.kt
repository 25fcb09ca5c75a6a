package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

/**
 * Adapters for PinotAction and each of its variants. read and write work inside an object the
 * caller has already begun, so none of them call beginObject or endObject themselves.
 */
object PinotActionAdapters {
  object PinotActionAdapter : Adapter<PinotAction> {
    private val typenameField = listOf("__typename")

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAction) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Reads a polymorphic action: __typename is read first, and its value then decides which
     * variant adapters run over the same object.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): PinotAction {
      var typename: String? = null

      // Only __typename is looked for in this pass. The variant fields are read later, after
      // rewind.
      while (true) {
         when (reader.selectName(typenameField)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // Without a typename no variant can be chosen, so this throws IllegalStateException with the
      // given message instead of returning an action with no variant.
      check(typename != null) {
        "__typename was not found"
      }

      // Each variant is read again from the start of the object when the typename matches it
      var startGameAction: PinotAction.StartGameAction? = null
      // evaluate is true only when typename matches the named type. rewind returns the reader to
      // the start of the object, so the variant adapter can see its keys even though __typename
      // was already consumed. Each check is independent, so several variants could be filled, or
      // none if the typename matches no listed type.
      if (possibleTypes("PinotStartGameAction").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        startGameAction = StartGameActionAdapter.read(reader, adapters)
      }
      var resumeGameAction: PinotAction.ResumeGameAction? = null
      if (possibleTypes("PinotResumeGameAction").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        resumeGameAction = ResumeGameActionAdapter.read(reader, adapters)
      }
      var navigateToAchievementsAction: PinotAction.NavigateToAchievementsAction? = null
      if (possibleTypes("PinotNavigateToAchievementsAction").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        navigateToAchievementsAction = NavigateToAchievementsActionAdapter.read(reader, adapters)
      }
      var navigateToAppStoreAction: PinotAction.NavigateToAppStoreAction? = null
      if (possibleTypes("PinotNavigateToAppStoreAction").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        navigateToAppStoreAction = NavigateToAppStoreActionAdapter.read(reader, adapters)
      }
      var navigateToMainAppAction: PinotAction.NavigateToMainAppAction? = null
      // This check fills navigateToMainAppAction, while the type name it tests is
      // PinotNavigateToNetflixAppAction.
      if (possibleTypes("PinotNavigateToNetflixAppAction").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        navigateToMainAppAction = NavigateToMainAppActionAdapter.read(reader, adapters)
      }
      var navigateToDisplayPageAction: PinotAction.NavigateToDisplayPageAction? = null
      if (possibleTypes("PinotNavigateToDisplayPageAction").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        navigateToDisplayPageAction = NavigateToDisplayPageActionAdapter.read(reader, adapters)
      }

      // Every variant whose condition did not match stays null.
      return PinotAction(
        __typename = typename,
        startGameAction = startGameAction,
        resumeGameAction = resumeGameAction,
        navigateToAchievementsAction = navigateToAchievementsAction,
        navigateToAppStoreAction = navigateToAppStoreAction,
        navigateToMainAppAction = navigateToMainAppAction,
        navigateToDisplayPageAction = navigateToDisplayPageAction
      )
    }

    /**
     * Writes __typename first and then the fields of each non-null variant into the same object.
     * The output is therefore flat, with no nested object per variant.
     */
    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotAction) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)

      value.startGameAction?.let { StartGameActionAdapter.write(writer, adapters, it) }
      value.resumeGameAction?.let { ResumeGameActionAdapter.write(writer, adapters, it) }
      value.navigateToAchievementsAction?.let { NavigateToAchievementsActionAdapter.write(writer, adapters, it) }
      value.navigateToAppStoreAction?.let { NavigateToAppStoreActionAdapter.write(writer, adapters, it) }
      value.navigateToMainAppAction?.let { NavigateToMainAppActionAdapter.write(writer, adapters, it) }
      value.navigateToDisplayPageAction?.let { NavigateToDisplayPageActionAdapter.write(writer, adapters, it) }
    }
  }

  object NavigateToAchievementsActionAdapter : Adapter<PinotAction.NavigateToAchievementsAction> {
    private val fields = listOf("id")

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.NavigateToAchievementsAction {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAction.NavigateToAchievementsAction) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * id is required. missingField never returns, which is why id can be passed as a non-null
     * String below. A response without id fails here instead of producing an action with no id.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): PinotAction.NavigateToAchievementsAction {
      var id: String? = null

      while (true) {
         when (reader.selectName(fields)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      if (id == null) {
        missingField(reader, "id")
      }

      return PinotAction.NavigateToAchievementsAction(
        id = id
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotAction.NavigateToAchievementsAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }

  object NavigateToAppStoreActionAdapter : Adapter<PinotAction.NavigateToAppStoreAction> {
    private val fields = listOf("id", "packageName")

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.NavigateToAppStoreAction {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAction.NavigateToAppStoreAction) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): PinotAction.NavigateToAppStoreAction {
      var id: String? = null
      var packageName: String? = null

      while (true) {
         when (reader.selectName(fields)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          // packageName is optional. A missing key or a JSON null both leave it null without
          // failing the read.
          1 -> packageName = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // Only id is enforced. A null packageName still builds a valid action.
      if (id == null) {
        missingField(reader, "id")
      }

      return PinotAction.NavigateToAppStoreAction(
        id = id,
        packageName = packageName
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotAction.NavigateToAppStoreAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)

      // The key is always written. A null packageName is emitted as JSON null rather than left
      // out.
      writer.name("packageName")
      NullableStringAdapter.toJson(writer, adapters, value.packageName)
    }
  }

  object NavigateToDisplayPageActionAdapter : Adapter<PinotAction.NavigateToDisplayPageAction> {
    private val fields = listOf("id")

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.NavigateToDisplayPageAction {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAction.NavigateToDisplayPageAction) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Same required-id rule as the other single-field variants: a missing id throws through
     * missingField.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): PinotAction.NavigateToDisplayPageAction {
      var id: String? = null

      while (true) {
         when (reader.selectName(fields)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      if (id == null) {
        missingField(reader, "id")
      }

      return PinotAction.NavigateToDisplayPageAction(
        id = id
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotAction.NavigateToDisplayPageAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }

  object NavigateToMainAppActionAdapter : Adapter<PinotAction.NavigateToMainAppAction> {
    private val fields = listOf("id")

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.NavigateToMainAppAction {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAction.NavigateToMainAppAction) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Same required-id rule as the other single-field variants: a missing id throws through
     * missingField.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): PinotAction.NavigateToMainAppAction {
      var id: String? = null

      while (true) {
         when (reader.selectName(fields)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      if (id == null) {
        missingField(reader, "id")
      }

      return PinotAction.NavigateToMainAppAction(
        id = id
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotAction.NavigateToMainAppAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }

  object ResumeGameActionAdapter : Adapter<PinotAction.ResumeGameAction> {
    private val fields = listOf("id")

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.ResumeGameAction {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAction.ResumeGameAction) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Same required-id rule as the other single-field variants: a missing id throws through
     * missingField.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): PinotAction.ResumeGameAction {
      var id: String? = null

      while (true) {
         when (reader.selectName(fields)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      if (id == null) {
        missingField(reader, "id")
      }

      return PinotAction.ResumeGameAction(
        id = id
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotAction.ResumeGameAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }

  object StartGameActionAdapter : Adapter<PinotAction.StartGameAction> {
    private val fields = listOf("id")

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotAction.StartGameAction {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotAction.StartGameAction) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Same required-id rule as the other single-field variants: a missing id throws through
     * missingField.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): PinotAction.StartGameAction {
      var id: String? = null

      while (true) {
         when (reader.selectName(fields)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      if (id == null) {
        missingField(reader, "id")
      }

      return PinotAction.StartGameAction(
        id = id
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotAction.StartGameAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }
}
