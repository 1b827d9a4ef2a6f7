package app.data.repository

import app.data.local.ShortcutDao
import app.data.remote.ShortcutApi
import dao.EventShortcutDao

/** The event's shortcuts kept on the phone (synced by [ShortcutSyncJob]). */
class LocalDataSource(val shortcutApi: ShortcutApi, val shortcutDao: ShortcutDao, val shortcutListDao: EventShortcutDao)
