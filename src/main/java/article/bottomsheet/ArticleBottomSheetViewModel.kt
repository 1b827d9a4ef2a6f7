/*
 * Backs an article bottom sheet. It reads the required articleId from saved state, watches that
 * article's database row as LiveData, and starts a repository load when created. uiState pairs
 * each article emission with an entitlement check against the payments API, and title maps the
 * article to its title.
 */
package article.bottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import app.tracking.AnalyticsParams
import app.analytics.AnalyticsEvent
import app.coroutines.ScreenTracker as AnalyticsTracker
import payments.InAppPaymentsApi
import app.data.repository.ArticleRepository
import app.database.DatabaseCallable
import api.dataOrNull
import network.safeApiCall
import app.session.SessionInfo
import app.ui.BaseViewModel
import app.util.NetworkingHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import u4.r_2
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.remote.response.AccountSubscriptionResponse
import nu.veldezo.event_core.data.remote.response.AccountSubscriptions
import java.time.ZonedDateTime

class ArticleBottomSheetViewModel(
    handle: SavedStateHandle,
    private val articleRepository: ArticleRepository,
    private val inAppPaymentsApi: InAppPaymentsApi,
    private val analytics: AnalyticsTracker,
) : BaseViewModel() {
    /**
     * Construction fails with IllegalArgumentException when the key is absent, and with a
     * different message when it is present but holds null.
     */
    private val articleId: Long = run {
        if (!handle.contains("articleId")) {
            throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
        }
        handle.get<Long>("articleId")
            ?: throw IllegalArgumentException("Argument \"articleId\" of type long does not support null values")
    }

    /**
     * The Room query is limited to one row for this id. The LiveData re-runs it whenever the
     * article table is invalidated, and distinctUntilChanged drops results equal to the previous
     * one.
     */
    val article: LiveData<Article?> = articleRepository.articleDao.let { dao ->
        val query = RoomSQLiteQuery.acquire("SELECT * FROM article WHERE id=? LIMIT 1", 1)
        query.bindLong(1, articleId)
        @Suppress("UNCHECKED_CAST")
        (dao.database.invalidationTracker
            .createLiveData(arrayOf("article"), false, DatabaseCallable(2, dao, r_2(query))) as LiveData<Article?>)
            .distinctUntilChanged()
    }

    /**
     * Each article emission suspends on isSubscribed, so every change to the row triggers a new
     * subscription lookup. Upstream stays active for five seconds after the last collector leaves,
     * and collectors first see a state with no article, not entitled and not loading.
     */
    val uiState: StateFlow<ArticleBottomSheetUiState> =
        combine(article.asFlow(), MutableStateFlow(false)) { article, isLoading ->
            ArticleBottomSheetUiState(article, isSubscribed(), isLoading)
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ArticleBottomSheetUiState(null, false, false)
            )

    val title: LiveData<String?> = article.map { it?.title }

    /**
     * The load is launched in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            articleRepository.loadArticle(articleId)
        }
    }

    // Entitled when the current event is unlocked, or the first subscription is active right now
    private suspend fun isSubscribed(): Boolean {
        // When offline, entitlement is denied without attempting the request. A failed call or
        // missing data also yields false.
        if (!NetworkingHelper.isOnline()) return false

        val impResponse = safeApiCall { inAppPaymentsApi.getAccountSubscriptions() }.dataOrNull()
            ?: return false

        val subscription: AccountSubscriptionResponse = impResponse.data
        val now = ZonedDateTime.now()
        val eventId = SessionInfo.getEventId()
        // Only the first subscription is considered. Example: if eventIds holds the session's
        // event, the result is true regardless of dates. Otherwise startsAt must be before now and
        // endsAt after now, and a null bound yields false.
        val impSubscription: AccountSubscriptions? = subscription.subscriptions.firstOrNull()

        return subscription.eventIds.contains(eventId) ||
                (impSubscription != null &&
                        impSubscription.startsAt?.let { now.isAfter(it) } == true &&
                        impSubscription.endsAt?.let { now.isBefore(it) } == true)
    }

    /**
     * An event id of -1 and an empty event name are sent as null.
     */
    fun trackUpdateClick(title: String, customUrl: String?) {
        analytics.client.track(
            AnalyticsEvent(
                "update_click_action_button",
                AnalyticsParams(
                    mapOf(
                        "update_id" to articleId.toString(),
                        "update_title" to title,
                        "update_custom_url" to customUrl,
                        "event_id" to SessionInfo.getEventId().takeIf { it != -1L }?.toString(),
                        "event_name" to SessionInfo.eventName.ifEmpty { null },
                    )
                )
            )
        )
    }
}
