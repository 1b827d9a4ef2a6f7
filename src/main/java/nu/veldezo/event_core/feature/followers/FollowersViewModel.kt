package nu.veldezo.event_core.feature.followers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.ProfileRepository
import kotlinx.coroutines.launch
import network.ApiResult
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.shared.data.model.Pagination

/**
 * The profiles following the user ([following] false) or those the user follows, page by page; [pagination]
 * is the last page's, whose next link loads the next page.
 */
open class FollowersViewModel(val profileRepository: ProfileRepository, val following: Boolean = false) : ViewModel() {
    private val mutableFollowers = MutableLiveData<List<Follower>>()
    val followers: LiveData<List<Follower>> = mutableFollowers
    var pagination: Pagination? = null

    init {
        loadPage(null)
    }

    /** Loads the page at [url] (null: the first page) and adds its profiles; a failure keeps those shown. */
    fun loadPage(url: String?) {
        viewModelScope.launch { fetchPage(url) }
    }

    /** Loads the page at [url] in the caller's coroutine (ViewModelCoroutine kind 9: the next page). */
    suspend fun fetchPage(url: String?) {
        run {
            val result = if (following) profileRepository.getFollowing(url) else profileRepository.getFollowers(url)
            if (result is ApiResult.Success) {
                pagination = result.data.pagination
                mutableFollowers.value = (if (url == null) emptyList() else mutableFollowers.value.orEmpty()) + result.data.data
            }
        }
    }
}
