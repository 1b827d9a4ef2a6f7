package bindings

import android.view.View

/** View binding of the holders' card with a button, an image, a title and a subtitle (views as the Java holders read them). */
class SportFilterBinding(
    @JvmField val root: View,
    @JvmField val button: View,
    @JvmField val image: View,
    @JvmField val title: View,
    @JvmField val subtitle: View,
)
