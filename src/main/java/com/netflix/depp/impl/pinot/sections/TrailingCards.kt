package com.netflix.depp.impl.pinot.sections

/** Whether a row shows its trailing card: a row whose treatment says so (a standard section's does not). */
fun shouldShowTrailingCard(variant: String?): Boolean = variant != null && variant != "PinotStandardSectionTreatment"
