/*
 * Converts the AnyAction union and its six action variants between Apollo JSON and Kotlin objects.
 * PinotActionAdapter reads __typename first. For each variant whose type condition matches that
 * typename, it rewinds the reader and has that variant's adapter pick its own keys from the same
 * object. Writing goes the other way: the typename goes first, then the fields of each non-null
 * variant go into the same object. Every variant adapter collects keys through selectName and
 * stops the moment the index returned isn't one it lists.
 */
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
 * Adapters for AnyAction and each of its variants. read and write work inside an object the
 * caller has already begun, so none of them call beginObject or endObject themselves.
 */
object PinotActionAdapters {
  /**
   * Entry point for the union: fromJson and toJson only delegate to read and write, which the
   * variant adapters do not call back into.
   */
  object PinotActionAdapter : Adapter<AnyAction> {
    private val typenameField = listOf("__typename")

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnyAction) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Builds an AnyAction whose variant fields are non-null only where the type condition held.
     * For example, typename "PinotResumeGameAction" fills onPinotResumeGameAction and leaves the
     * other five null, while an unrecognised typename yields an AnyAction carrying only the
     * typename.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AnyAction {
      var typename: String? = null

      // Only "__typename" is listed, so any other index from selectName ends the loop; the
      // typename keeps the last value read.
      while (true) {
         when (reader.selectName(typenameField)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when no __typename key was selected; the
      // variant checks below need a non-null typename.
      check(typename != null) {
        "__typename was not found"
      }

      // Each variant is read again from the start of the object when the typename matches it
      var startGameAction: AnyAction.OnPinotStartGameAction? = null
      // possibleTypes builds a condition that is true when the typename is one of the listed type
      // names. Here each check lists exactly one name, so at most the matching variant is read.
      if (possibleTypes("PinotStartGameAction").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
        // The typename loop has already moved the reader through the object, so without rewinding,
        // the variant adapter would start past keys such as id and report it missing.
        reader.rewind()
        startGameAction = StartGameActionAdapter.read(reader, adapters)
      }
      var resumeGameAction: AnyAction.OnPinotResumeGameAction? = null
      if (possibleTypes("PinotResumeGameAction").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        resumeGameAction = ResumeGameActionAdapter.read(reader, adapters)
      }
      var navigateToAchievementsAction: AnyAction.OnPinotNavigateToAchievementsAction? = null
      if (possibleTypes("PinotNavigateToAchievementsAction").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        navigateToAchievementsAction = NavigateToAchievementsActionAdapter.read(reader, adapters)
      }
      var navigateToAppStoreAction: AnyAction.OnPinotNavigateToAppStoreAction? = null
      if (possibleTypes("PinotNavigateToAppStoreAction").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        navigateToAppStoreAction = NavigateToAppStoreActionAdapter.read(reader, adapters)
      }
      var navigateToMainAppAction: AnyAction.OnPinotNavigateToNetflixAppAction? = null
      if (possibleTypes("PinotNavigateToNetflixAppAction").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        navigateToMainAppAction = NavigateToMainAppActionAdapter.read(reader, adapters)
      }
      var navigateToDisplayPageAction: AnyAction.OnPinotNavigateToDisplayPageAction? = null
      if (possibleTypes("PinotNavigateToDisplayPageAction").evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        navigateToDisplayPageAction = NavigateToDisplayPageActionAdapter.read(reader, adapters)
      }

      // The typename is stored alongside the variants so that write can emit it again, even when
      // no variant matched.
      return AnyAction(
        __typename = typename,
        onPinotStartGameAction = startGameAction,
        onPinotResumeGameAction = resumeGameAction,
        onPinotNavigateToAchievementsAction = navigateToAchievementsAction,
        onPinotNavigateToAppStoreAction = navigateToAppStoreAction,
        onPinotNavigateToNetflixAppAction = navigateToMainAppAction,
        onPinotNavigateToDisplayPageAction = navigateToDisplayPageAction
      )
    }

    /**
     * Writes into an object the caller has opened: the typename first, then each present variant's
     * fields. A variant left null by read adds nothing, so reading and writing again keeps the
     * same set of keys.
     */
    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: AnyAction) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)

      value.onPinotStartGameAction?.let { StartGameActionAdapter.write(writer, adapters, it) }
      value.onPinotResumeGameAction?.let { ResumeGameActionAdapter.write(writer, adapters, it) }
      value.onPinotNavigateToAchievementsAction?.let { NavigateToAchievementsActionAdapter.write(writer, adapters, it) }
      value.onPinotNavigateToAppStoreAction?.let { NavigateToAppStoreActionAdapter.write(writer, adapters, it) }
      value.onPinotNavigateToNetflixAppAction?.let { NavigateToMainAppActionAdapter.write(writer, adapters, it) }
      value.onPinotNavigateToDisplayPageAction?.let { NavigateToDisplayPageActionAdapter.write(writer, adapters, it) }
    }
  }

  /**
   * Reads and writes the single required id of the achievements navigation variant.
   */
  object NavigateToAchievementsActionAdapter : Adapter<AnyAction.OnPinotNavigateToAchievementsAction> {
    private val fields = listOf("id")

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToAchievementsAction {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnyAction.OnPinotNavigateToAchievementsAction) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Collects id until selectName reports a name that isn't listed; the last value read wins if
     * id is selected more than once.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToAchievementsAction {
      var id: String? = null

      while (true) {
         when (reader.selectName(fields)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // missingField does not return, which is why id can be passed below as a non-null String
      // without a cast.
      if (id == null) {
        missingField(reader, "id")
      }

      return AnyAction.OnPinotNavigateToAchievementsAction(
        id = id
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: AnyAction.OnPinotNavigateToAchievementsAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }

  /**
   * Reads and writes the app store variant, whose id is required and whose packageName may be
   * null.
   */
  object NavigateToAppStoreActionAdapter : Adapter<AnyAction.OnPinotNavigateToAppStoreAction> {
    private val fields = listOf("id", "packageName")

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToAppStoreAction {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnyAction.OnPinotNavigateToAppStoreAction) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToAppStoreAction {
      var id: String? = null
      var packageName: String? = null

      while (true) {
         when (reader.selectName(fields)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          // NullableStringAdapter accepts a JSON null, so packageName stays null whether the key
          // is absent or explicitly null, and neither case fails the read.
          1 -> packageName = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // Only id is required here; a missing packageName passes through as null.
      if (id == null) {
        missingField(reader, "id")
      }

      return AnyAction.OnPinotNavigateToAppStoreAction(
        id = id,
        packageName = packageName
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: AnyAction.OnPinotNavigateToAppStoreAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)

      // packageName is always written, as JSON null when the value is null, so the written object
      // has both keys even when read found only id.
      writer.name("packageName")
      NullableStringAdapter.toJson(writer, adapters, value.packageName)
    }
  }

  /**
   * Same single-id pattern as the achievements adapter, applied to the display page variant.
   */
  object NavigateToDisplayPageActionAdapter : Adapter<AnyAction.OnPinotNavigateToDisplayPageAction> {
    private val fields = listOf("id")

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToDisplayPageAction {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnyAction.OnPinotNavigateToDisplayPageAction) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToDisplayPageAction {
      var id: String? = null

      while (true) {
         when (reader.selectName(fields)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // Without id the read fails here rather than building a variant with no identifier.
      if (id == null) {
        missingField(reader, "id")
      }

      return AnyAction.OnPinotNavigateToDisplayPageAction(
        id = id
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: AnyAction.OnPinotNavigateToDisplayPageAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }

  /**
   * Reads and writes the single-id variant that PinotActionAdapter selects for typename
   * "PinotNavigateToNetflixAppAction".
   */
  object NavigateToMainAppActionAdapter : Adapter<AnyAction.OnPinotNavigateToNetflixAppAction> {
    private val fields = listOf("id")

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToNetflixAppAction {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnyAction.OnPinotNavigateToNetflixAppAction) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToNetflixAppAction {
      var id: String? = null

      while (true) {
         when (reader.selectName(fields)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // A missing id stops the whole AnyAction read, because PinotActionAdapter.read does not
      // catch this failure.
      if (id == null) {
        missingField(reader, "id")
      }

      return AnyAction.OnPinotNavigateToNetflixAppAction(
        id = id
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: AnyAction.OnPinotNavigateToNetflixAppAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }

  /**
   * Same single-id pattern, for the resume game variant.
   */
  object ResumeGameActionAdapter : Adapter<AnyAction.OnPinotResumeGameAction> {
    private val fields = listOf("id")

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotResumeGameAction {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnyAction.OnPinotResumeGameAction) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AnyAction.OnPinotResumeGameAction {
      var id: String? = null

      while (true) {
         when (reader.selectName(fields)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // As in the other variants, a missing id aborts the read rather than yielding a partial
      // object.
      if (id == null) {
        missingField(reader, "id")
      }

      return AnyAction.OnPinotResumeGameAction(
        id = id
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: AnyAction.OnPinotResumeGameAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }

  /**
   * Same single-id pattern, for the start game variant, which PinotActionAdapter checks first.
   */
  object StartGameActionAdapter : Adapter<AnyAction.OnPinotStartGameAction> {
    private val fields = listOf("id")

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction.OnPinotStartGameAction {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnyAction.OnPinotStartGameAction) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): AnyAction.OnPinotStartGameAction {
      var id: String? = null

      while (true) {
         when (reader.selectName(fields)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // missingField raises the error for "id" here, so the constructor below always receives a
      // value.
      if (id == null) {
        missingField(reader, "id")
      }

      return AnyAction.OnPinotStartGameAction(
        id = id
      )
    }

    /**
     * Writes only the id key; the surrounding object and its __typename are written by
     * PinotActionAdapter.write.
     */
    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: AnyAction.OnPinotStartGameAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }
  }
}
