/*
 * The two kinds of stored article, used as Article.type's values.
 */
package nu.veldezo.event_core.data.model

enum class ArticleType { GENERAL, FEATURED }
