package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.entity.SocialEntity
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.SocialRequest
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope as SettingValue
import kotlinx.coroutines.flow.Flow

interface SocialDataSource {
    val loadedItems: Flow<List<SocialUser>>
    suspend fun fetchItems(): NetflixResult<List<SocialUser>>
    suspend fun loadItems(): NetflixResult<List<SocialUser>>
    suspend fun putItems(): NetflixResult<List<SocialUser>>
    suspend fun getItems(): NetflixResult<List<SocialUser>>

    suspend fun putSetting(settingId: String): NetflixResult<SocialOperationResult>
    suspend fun removeSetting(settingId: String): NetflixResult<SocialOperationResult>
    suspend fun updateSetting(settingId: String): NetflixResult<SocialOperationResult>
    suspend fun validateSetting(settingId: String): NetflixResult<SocialOperationResult>

    suspend fun fetchSetting(settingId: String): NetflixResult<SocialOperationResult>
    suspend fun updateModel(dsaItem: SocialRequest): NetflixResult<SocialOperationResult>
    suspend fun setSetting(settingId: String): NetflixResult<SocialOperationResult>

    /**
     * Unlike the other setting operations, updateValidity returns the affected SocialUser rather
     * than a SocialOperationResult.
     */
    suspend fun updateValidity(settingId: String): NetflixResult<SocialUser>
    val validityFlow: Flow<List<SocialUser>>
    val updatedItemsFlow: Flow<List<SocialUser>>
    val itemsFlow: Flow<List<SocialUser>>

    suspend fun saveItems(items: List<SocialEntity>)

    suspend fun describeSetting(settingId: String): NetflixResult<SocialUser>

    /**
     * settingId may be null, while settingValue is always present.
     */
    val settingId: String?
    val settingValue: SettingValue
    suspend fun putSettingValue(value: SettingValue): NetflixResult<SocialOperationResult>
    suspend fun fetchSettingValue(): NetflixResult<SettingValue>

    /**
     * The empty companion object lets extension functions be declared on
     * SocialDataSource.Companion.
     */
    companion object
}
