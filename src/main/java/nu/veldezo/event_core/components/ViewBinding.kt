package nu.veldezo.event_core.components

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import extensions.viewBinding as fragmentViewBinding

/** The fragment view-binding delegate under the name the share screens import (extensions.viewBinding). */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T, onDestroy: (Any?) -> Unit = {}) = fragmentViewBinding(bind, onDestroy)
