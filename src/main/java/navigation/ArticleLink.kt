package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/**
 * Kind 0: open the article [id] (the article sheet, argument "articleId"); kind 2 (share.ProfileShareRequest): share
 * the participant [id]'s profile on a picture (the selfie screen, argument "participantId").
 */
class ArticleLink(val kind: Int, val id: Long) : NavDirections {
    override val actionId: Int get() = if (kind == 2) R.id.selfieFragment else R.id.articleBottomSheetFragment

    override val arguments: Bundle get() = Bundle().apply { putLong(if (kind == 2) "participantId" else "articleId", id) }
}
