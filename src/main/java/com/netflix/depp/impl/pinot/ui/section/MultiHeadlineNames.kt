package com.netflix.depp.impl.pinot.ui.section

/** A multi-headline section's treatment fragment, under the name its section reads it by. */
typealias MultiHeadlineTreatmentFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.PinotMultiHeadlineSectionTreatment
