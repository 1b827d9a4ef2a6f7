package di

import app.di.ApplicationComponent
import notifications.TrackingHelper

/** A fragment's provision from the singleton component: its screen tracker, as [ApplicationComponent.createHelper] builds it. */
object ComponentProvisions {
    @JvmStatic
    fun provide(component: ApplicationComponent): TrackingHelper = ApplicationComponent.createHelper(component)
}
