package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.netflix.nfgsdk.R

/**
 * The offline card the full achievements list starts with while the device is offline.
 */
class OfflineModel_ : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = R.layout.achievement_card_offline

    override fun id(id: CharSequence?): OfflineModel_ = apply { super.id(id) }
}
