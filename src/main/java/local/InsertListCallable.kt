package local

import app.data.local.WeatherDao
import java.util.concurrent.Callable

/** Stores a list of weather rows in one transaction: [kind] 0 the forecast days, 1 the forecast hours. */
class InsertListCallable(
    private val dao: WeatherDao,
    private val rows: List<*>,
    private val kind: Int
) : Callable<Unit> {
    override fun call() {
        val db = dao.database
        db.c()
        try {
            when (kind) {
                0 -> dao.daysInsertionAdapter.o(rows)
                else -> dao.hoursInsertionAdapter.o(rows)
            }
            db.p()
        } finally {
            db.l()
        }
    }
}
