package fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

/** The fragment's coroutine scope (its lifecycleScope), cancelled when the fragment is destroyed. */
fun Fragment.fragmentScope() = lifecycleScope
