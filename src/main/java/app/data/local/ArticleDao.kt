package app.data.local

/** The stored articles (the Room database is not in the build yet); no reader in the build. */
class ArticleDao
