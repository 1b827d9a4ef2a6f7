package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** Kind 0: open the article [id] (the article sheet, argument "articleId"). */
class ArticleLink(val kind: Int, val id: Long) : NavDirections {
    override val actionId: Int get() = R.id.articleBottomSheetFragment

    override val arguments: Bundle get() = Bundle().apply { putLong("articleId", id) }
}
