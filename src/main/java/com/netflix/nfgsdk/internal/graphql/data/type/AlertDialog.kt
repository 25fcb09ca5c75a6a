package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AlertDialog {

    companion object {

        /**
         * Schema object AlertDialog; the builder declares no interfaces here.
         */
        private val alertDialogType = ObjectType.Builder(name = "AlertDialog").build()

        val type: ObjectType
            get() = alertDialogType
    }
}
