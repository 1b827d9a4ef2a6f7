package app.data.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.model.RankingFilter

/** The filter per ranking (the Room database is not in the build yet: rows in memory). */
class RankingFilterDao {
    private val rows = mutableMapOf<Long, MutableLiveData<RankingFilter?>>()

    fun get(rankingId: Long): LiveData<RankingFilter?> = rows.getOrPut(rankingId) { MutableLiveData(null) }
}
