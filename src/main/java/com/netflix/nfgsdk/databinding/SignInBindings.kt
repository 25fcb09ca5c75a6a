package com.netflix.nfgsdk.databinding

/** The profiles gate's layout binding, under the name the gate reads it by. */
typealias ProfilesGateLayoutBinding = ProfilesBinding

// The interstitial's bindings under the names its dialog and cards read them by.
typealias InterstitialViewpagerLayoutBinding = InterstitialBinding
typealias InterstitialProfileCardBinding = ProfileCardBinding
typealias InterstitialHandlesCardBinding = HandlesCardBinding
typealias InterstitialGamesCatalogCardBinding = GamesCatalogCardBinding
