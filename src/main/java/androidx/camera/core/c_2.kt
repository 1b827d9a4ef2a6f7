/*
 * Exposes library calls through one static object, covering a Hilt state check, a Room query
 * cursor, the events navigation directions, a GIF frame-delay wrapper and a navigation graph's
 * start destination. The file-level suppression lets this file reach library members that are not
 * visible to other modules.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.camera.core

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import coil3.decode.ImageSource
import coil3.gif.internal.maybeWrapImageSourceToRewriteFrameDelay
import dagger.hilt.internal.Preconditions

/** R8-merged helpers: [i] is Hilt's Preconditions.checkState, [F] Room's DBUtil.query, [e] the overview's events directions,
 * [B] coil-gif's frame-delay rewriting of a GIF source, [p] navigation's NavGraph.findStartDestination. */
object c_2 {
    @JvmStatic
    fun e(preset: nu.veldezo.event_core.data.model.EventFilterPreset?, destination: Int) = events.DbUtil.eventsDirections(preset, destination)

    @JvmStatic
    fun i(condition: Boolean, message: String) = Preconditions.checkState(condition, message)

    /**
     * The null fourth argument passes no cancellation signal, so a query started here cannot be
     * cancelled through Room.
     */
    @JvmStatic
    fun F(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = query(db, sqLiteQuery, maybeCopy, null)

    @JvmStatic
    fun B(source: ImageSource, enforceMinimumFrameDelay: Boolean): ImageSource =
        maybeWrapImageSourceToRewriteFrameDelay(source, enforceMinimumFrameDelay)

    /**
     * findStartDestination is declared on NavGraph's companion, so with() brings it into scope as
     * an extension on graph.
     */
    @JvmStatic
    fun p(graph: androidx.navigation.NavGraph): androidx.navigation.NavDestination =
        with(androidx.navigation.NavGraph) { graph.findStartDestination() }
}
