// The rest of SocialDataSource (its list, invitation and block members), not yet in the build: they wait for
// a data source over the friends, invitations and blocks lists (see the social UI part of the README).
import com.netflix.games.social.entity.SocialEntity
import com.netflix.games.social.ui.models.SocialRequest
import com.netflix.games.social.ui.models.SocialUser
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

}
