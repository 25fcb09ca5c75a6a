package com.netflix.nfgsdk.internal.j

import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext

// The name completeErrorForStatus and fetchMetrics read, in the form PlatformClientContext declares it.

internal val PlatformClientContext.sdkUiApi: SdkUiApi get() = uiApi
