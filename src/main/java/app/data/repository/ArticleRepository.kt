package app.data.repository

import app.data.local.ArticleDao
import app.data.remote.ArticleApi

/**
 * Repository for article data.
 */
class ArticleRepository(
    private val articleApi: ArticleApi,
    private val articleDao: ArticleDao
)
