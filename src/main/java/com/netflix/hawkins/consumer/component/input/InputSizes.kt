package com.netflix.hawkins.consumer.component.input

/*
 * The input components ask for the standard / small size under these names.
 */

typealias HawkinsInputPinCodeSize = InputIconSize
typealias HawkinsInputSize = InputIconSize
