package com.netflix.hawkins.consumer.tokens.core

/** The colours the components name as `HawkinsColor.X` (each an extension in its token package). */
object HawkinsColor

/** The typography the components name as `HawkinsTypography.X` (each an extension in its token package). */
object HawkinsTypography
