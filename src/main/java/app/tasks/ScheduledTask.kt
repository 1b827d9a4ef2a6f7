package app.tasks

import app.tracking.ArrowOverlay

/** A task posted on a handler; [kind] picks it. Kind 24: a wind gust on the tracking map, the next one 5 to 30 s later. */
class ScheduledTask(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        val windAnimator = target as ArrowOverlay
        if (!windAnimator.enabled) return
        windAnimator.updateArrows()
        val gust = ScheduledTask(24, windAnimator)
        windAnimator.gustTask = gust
        windAnimator.handler.postDelayed(gust, windAnimator.random.nextInt(25000) + 5000L)
    }
}
