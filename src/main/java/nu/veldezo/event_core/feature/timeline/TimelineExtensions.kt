package nu.veldezo.event_core.feature.timeline

import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.addItemDecoration under its R8 name. */
fun RecyclerView.h(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

/** Whether [destinationId] is on the back stack. */
fun NavController.isOnBackStack(destinationId: Int): Boolean = currentBackStack.value.any { it.destination.id == destinationId }
