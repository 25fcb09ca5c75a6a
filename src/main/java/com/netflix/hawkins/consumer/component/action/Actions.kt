package com.netflix.hawkins.consumer.component.action

/* The report sheet's names of a sheet's primary and secondary actions. */
typealias PrimaryAction = HawkinsPrimaryAction
typealias SecondaryAction = HawkinsSecondaryAction
