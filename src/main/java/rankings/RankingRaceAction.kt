package rankings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The rankings' step on a race choice (app.event.settings.DispatchLambda kind 21); [kind] 1: another race
 * ([raceId]) was chosen, so the rankings stored for the race viewed before are cleared.
 */
class RankingRaceAction(val viewModel: RankingViewModel, val raceId: Long, val kind: Int) : suspend (CoroutineScope) -> Unit {

    /** The decompiled form, with the continuation the coroutine starts without. */
    constructor(viewModel: RankingViewModel, raceId: Long, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(viewModel, raceId, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.rankingRepository.refreshRankings()
    }
}
