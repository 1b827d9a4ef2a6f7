package article

import androidx.lifecycle.ViewModel
import app.data.repository.EventFilterRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ArticleLoader(
    val eventFilterRepository: EventFilterRepository,
) : ViewModel()
