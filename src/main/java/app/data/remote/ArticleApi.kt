package app.data.remote

/** The articles API; ArticleRepository holds it but makes no call yet. */
interface ArticleApi
