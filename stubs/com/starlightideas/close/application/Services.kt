package com.starlightideas.close.application

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.chat.QueueItemProcessor
import app.chat.message.QueueItemDao
import app.ui2.DispatchingProvider
import com.starlightideas.close.persistence.CloseDatabase
import java.util.Timer
import java.util.TimerTask

/**
 * Stand-ins for the Close chat SDK's services (not served). The queue runner holds the timer that sends the message
 * queue through [processor] (scheduled, when it starts, by app.ui2.DispatchingProvider case 13); [isRunning] is true
 * while a service lives.
 */
class QueueRunnerService : Service() {
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    val processor by lazy { QueueItemProcessor(this, QueueItemDao(CloseDatabase.getInstance(this))) }

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        DispatchingProvider(13, this).invoke()
    }

    override fun onDestroy() {
        timer?.cancel()
        isRunning = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @Volatile @JvmStatic var isRunning = false
    }
}

/** The SDK's background service: kept running while the chat shows. */
class BackgroundService : Service() {
    override fun onCreate() {
        super.onCreate()
        isRunning = true
    }

    override fun onDestroy() {
        isRunning = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @Volatile @JvmStatic var isRunning = false
    }
}
