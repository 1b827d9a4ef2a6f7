/*
 * Turns an inflated settings-appearance view into a FragmentSettingsAppearanceBinding. The shared
 * bindingFactory is a function reference to the binding's bind method. invoke passes three
 * resource ids in turn, each with the root view, to G1_2.z, casts each result to EventInput,
 * EventActionButton and LinearLayout, and then builds the binding from the root and those three.
 * The first null result stops the chain with a NullPointerException that names the resource of the
 * id that was being tried.
 */
package settings.appearance

import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.internal.measurement.G1_2
import databinding.FragmentSettingsAppearanceBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventInput

class BindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {
    companion object {
        @JvmField
        val bindingFactory = BindingFunction(1, FragmentSettingsAppearanceBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentSettingsAppearanceBinding;", 0)
    }

    override fun invoke(target: Any?): Any? {
        val view = target as View
        // id of the view that is looked up next, reported if it is missing
        var id = 2131362054
        val edit = G1_2.z(2131362054, view) as EventInput?
        if (edit != null) {
            // id is updated before each call, so on failure it still holds the id whose result was
            // null.
            id = 2131362079
            val activeItem = G1_2.z(2131362079, view) as EventActionButton?
            if (activeItem != null) {
                id = 2131362276
                val container = G1_2.z(2131362276, view) as LinearLayout?
                if (container != null) {
                    // The root itself must be a LinearLayout; any other root type throws
                    // ClassCastException here.
                    return FragmentSettingsAppearanceBinding(view as LinearLayout, edit, activeItem, container)
                }
            }
        }
        // If the second result is null, for example, id is 2131362079 at this point, so that
        // resource's name is the one reported.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
