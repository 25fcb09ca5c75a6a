package com.netflix.hawkins.consumer.component.button

import com.netflix.hawkins.consumer.component.action.HawkinsPrimaryAction
import com.netflix.hawkins.consumer.component.action.HawkinsSecondaryAction

/* A sheet's primary and secondary buttons: their text and click handler, under the sheets' names. */
typealias PrimaryButtonAction = HawkinsPrimaryAction
typealias PrimaryButtonConfig = HawkinsPrimaryAction
typealias PrimaryButton = HawkinsPrimaryAction
typealias SecondaryButtonAction = HawkinsSecondaryAction
typealias SecondaryButtonConfig = HawkinsSecondaryAction
typealias SecondaryButton = HawkinsSecondaryAction
