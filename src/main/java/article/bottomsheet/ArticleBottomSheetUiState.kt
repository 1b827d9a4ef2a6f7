package article.bottomsheet

import nu.veldezo.event_core.data.model.Article

/**
 * UI state for the article bottom sheet.
 */
data class ArticleBottomSheetUiState(
    val article: Article?,
    val isEntitled: Boolean,
    val isLoading: Boolean,
)
