/*
 * Retrofit interface that fetches one article by its id.
 */
package app.data.remote

import nu.veldezo.event_core.data.model.Article
import retrofit2.http.GET
import retrofit2.http.Path

/** The articles API. */
interface ArticleApi {
    /**
     * articleId replaces {id} in the path.
     */
    @GET("v1/articles/{id}")
    suspend fun getArticle(@Path("id") articleId: Long): Article
}
