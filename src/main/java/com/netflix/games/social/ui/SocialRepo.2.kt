// The rest of SocialRepo (its list, invitation and block members), not yet in the build: they wait for a
// data source over the friends, invitations and blocks lists (see the social UI part of the README).
import com.netflix.games.NetflixResult
import com.netflix.games.social.entity.SocialEntity
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialRequest
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.data.state.DataState
import kotlinx.coroutines.flow.Flow

interface SocialRepo {
    
    /**
     * checkValid and describeSetting may succeed with a null SocialUser, unlike the matching
     * SocialDataSource calls.
     */
    suspend fun checkValid(settingId: String): NetflixResult<SocialUser?>
    
    suspend fun validItems(): List<SocialEntity>?
    val validItemsFlow: Flow<List<SocialUser>>
    
    fun visibility(): OnlineVisibilitySetting

    suspend fun putSetting(settingId: String): NetflixResult<SocialOperationResult>
    suspend fun putItems(): NetflixResult<List<SocialUser>>

    suspend fun setSetting(settingId: String): NetflixResult<SocialOperationResult>
    suspend fun setItems(): NetflixResult<List<SocialUser>>
    val setItemsFlow: Flow<List<SocialUser>>
    
    suspend fun updateValidity(settingId: String): NetflixResult<SocialOperationResult>
    /**
     * validity returns a DataState.Snapshot rather than a NetflixResult, so callers get no error
     * code from it.
     */
    suspend fun validity(): DataState.Snapshot
    val validityCount: Flow<Int>
    
    suspend fun describeSetting(settingId: String): NetflixResult<SocialUser?>
    
    /**
     * settingId is nullable, so callers must handle the case where no id is set.
     */
    val settingId: String?
    
    suspend fun fetchSetting(settingId: String): NetflixResult<SocialOperationResult>
    /**
     * fetchMembers accepts a null list and returns nothing, so its outcome is not reported through
     * a NetflixResult.
     */
    suspend fun fetchMembers(members: List<SocialEntity>?)
    suspend fun fetchItems(): NetflixResult<List<SocialUser>>
    
    val visibilityItems: Flow<List<SocialUser>>
    
    suspend fun countItems(): Int
    
    suspend fun updateSetting(settingId: String): NetflixResult<SocialOperationResult>
    
    suspend fun removeSetting(settingId: String): NetflixResult<SocialOperationResult>
    val blockedItems: Flow<List<SocialUser>>
    suspend fun loadItems(): NetflixResult<List<SocialUser>>
    
    suspend fun saveModel(model: SocialRequest): NetflixResult<SocialOperationResult>
    /**
     * observedItems can emit null as well as a list, so collectors must handle both.
     */
    val observedItems: Flow<List<SocialEntity>?>

    val itemCount: Flow<Int>
    fun currentProfile(): UserProfile
    suspend fun fetchVisibility(): NetflixResult<OnlineVisibilitySetting>
    suspend fun updateVisibility(visibility: OnlineVisibilitySetting): NetflixResult<SocialOperationResult>
}
