package app.data.repository

import app.data.local.ArticleDao
import app.data.remote.ArticleApi
import network.ApiResult
import network.ApiResults

/**
 * Repository for article data.
 */
class ArticleRepository(
    private val articleApi: ArticleApi,
    val articleDao: ArticleDao
) {
    /** Fetches the article and stores it; readers of the article table get it. */
    suspend fun loadArticle(articleId: Long): ApiResult<Unit> =
        ApiResults.safeCall { articleDao.insert(articleApi.getArticle(articleId)) }
}
