package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.Sysconf

/**
 * Merges two Sysconf configs, taking each non-null value from [eager] and falling back to [anchor]
 */
fun merge(eager: Sysconf.Config, anchor: Sysconf.Config): Sysconf.Config {
    // Settings are merged field by field only when eager has them; otherwise anchor.settings is
    // used whole, even if null.
    val newSet = eager.settings?.let { eagerSysconf ->
        val anchorSysconf = anchor.settings!!
        Sysconf.Settings(
            primaryFlag = eagerSysconf.primaryFlag ?: anchorSysconf.primaryFlag,
            secondaryFlag = eagerSysconf.secondaryFlag ?: anchorSysconf.secondaryFlag,
            tertiaryFlag = eagerSysconf.tertiaryFlag ?: anchorSysconf.tertiaryFlag,
            entries = eagerSysconf.entries ?: anchorSysconf.entries,
            details = eagerSysconf.details ?: anchorSysconf.details,
            number = eagerSysconf.number ?: anchorSysconf.number,
            kind = eagerSysconf.kind ?: anchorSysconf.kind,
        )
    } ?: anchor.settings
    // Only a null eager value falls back. For example, eager.primaryFlag = null with
    // anchor.primaryFlag = true gives true, but any non-null eager value wins over anchor.
    return Sysconf.Config(
        settings = newSet,
        details = eager.details ?: anchor.details,
        primaryFlag = eager.primaryFlag ?: anchor.primaryFlag,
        secondaryFlag = eager.secondaryFlag ?: anchor.secondaryFlag,
        tertiaryFlag = eager.tertiaryFlag ?: anchor.tertiaryFlag,
        quaternaryFlag = eager.quaternaryFlag ?: anchor.quaternaryFlag,
        primaryType = eager.primaryType ?: anchor.primaryType,
        secondaryType = eager.secondaryType ?: anchor.secondaryType,
        options = eager.options ?: anchor.options,
        tertiaryType = eager.tertiaryType ?: anchor.tertiaryType,
        extras = eager.extras ?: anchor.extras,
        attributes = eager.attributes ?: anchor.attributes,
        authenticator = eager.authenticator ?: anchor.authenticator,
    )
}
