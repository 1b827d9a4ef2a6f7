package compat

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/** A list change dispatched to an adapter ([kind] 20: RecyclerView's AdapterListUpdateCallback). */
class UpdateCallback(val kind: Int, adapter: RecyclerView.Adapter<*>) : ListUpdateCallback by AdapterListUpdateCallback(adapter)
