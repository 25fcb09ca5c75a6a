/*
 * Builds named argument definitions, plus the Mutation object type itself, as companion vals
 * created once when the companion is first used. Each definition is built from its argument name
 * alone, with no type, default value or owning field set, so nothing in this file ties a
 * definition to a particular mutation field. Many argument names repeat, and the Kotlin val name,
 * often with a numeric suffix, is the only thing that tells such definitions apart.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

// Argument definitions of the fields on the schema's "Mutation" type.
class MutationType {
    /**
     * The vals initialize top to bottom when the companion is first touched; none reads another,
     * so reordering them changes nothing.
     */
    companion object {
        val handleArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("handle").build()

        val registerArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("register").build()

        val revokeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("revoke").build()

        /**
         * dataArgument, dataArgument2 and dataArgument3 all carry the argument name "data"; the
         * suffix exists only because Kotlin needs each val name in one scope to be unique, and
         * every build() call here makes its own definition.
         */
        val dataArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

        val dataArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

        val dataArgument3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

        /**
         * Seventeen vals in this companion carry the name "input": inputArgument through
         * inputArgument16, plus getLoggerInputArgument.
         */
        val inputArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val contextInputArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("contextInput").build()

        val preferredLanguageArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("preferredLanguage").build()

        val inputArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val inputArgument3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val inputArgument4: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val inputArgument5: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val inputArgument6: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val inputArgument7: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val inputArgument8: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val inputArgument9: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val inputArgument10: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val inputArgument11: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val inputArgument12: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        /**
         * This val breaks the numbered pattern, yet its argument name is still "input"; renaming
         * the val would not change the name the definition carries.
         */
        val getLoggerInputArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val credentialsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("credentials").build()

        val recaptchaResultArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("recaptchaResult").build()

        /**
         * "options", "flowKey" and "fields" each recur in several numbered vals below; a new
         * definition that reuses an existing name needs the next unused suffix for the same
         * uniqueness reason.
         */
        val optionsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

        val flowKeyArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

        val fieldsArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

        val isTrialOnlyArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("isTrialOnly").build()

        val optionsArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

        val flowKeyArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

        val fieldsArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

        val flowKeyArgument3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

        val fieldsArgument3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

        val flowKeyArgument4: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

        val isTrialOnlyArgument2: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("isTrialOnly").build()

        val flowKeyArgument5: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

        val optionsArgument3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

        val optionsArgument4: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

        val ngpPlayTokenArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("ngpPlayToken").build()

        val gamerAccessTokenArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("gamerAccessToken").build()

        val gameplaySessionIdArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("gameplaySessionId").build()

        val payloadArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("payload").build()

        val targetProfileGuidArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("targetProfileGuid").build()

        val profileAccessPinArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("profileAccessPin").build()

        /**
         * Same argument name as gameplaySessionIdArgument; the two differ only by their val names.
         */
        val gameplaySessionIdArgument2: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("gameplaySessionId").build()

        val ssoTokenArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ssoToken").build()

        val ssoTokenArgument2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ssoToken").build()

        val scopeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("scope").build()

        val mslMasterTokenB64Argument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("mslMasterTokenB64").build()

        val requestArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("request").build()

        val inputArgument13: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val inputArgument14: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val prefetchArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("prefetch").build()

        val inputArgument15: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        val inputArgument16: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

        /**
         * The Mutation object type is built from its name alone, with no interface list, unlike
         * the entity-treatment types beside it.
         */
        val type: ObjectType = ObjectType.Builder("Mutation").build()
    }
}
