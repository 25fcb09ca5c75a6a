/*
 * Supplies the "document" icon as a stateless singleton whose four size accessors each return a
 * fixed drawable resource id, and tags it with the File category.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

public object Document : HawkinsIcon {
    override fun iconName(): String = "document"

    override fun smallIcon(): Int = R.drawable.ic_hawkins_document_small

    override fun standardIcon(): Int = R.drawable.ic_hawkins_document_standard

    override fun largeIcon(): Int = R.drawable.ic_hawkins_document_large

    override fun jumboIcon(): Int = R.drawable.ic_hawkins_document_jumbo

    private val category: HawkinsIcon.Category = HawkinsIcon.Category.File
}
