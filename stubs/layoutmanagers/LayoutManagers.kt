// Stand-in for the Close chat SDK's layout managers (not served).
package layoutmanagers

import androidx.recyclerview.widget.LinearLayoutManager

object LayoutManagers {
    /** The carousel's layout manager: a linear one in [orientation] (0 horizontal). */
    class Carousel(orientation: Int) : LinearLayoutManager(null, orientation, false)
}
