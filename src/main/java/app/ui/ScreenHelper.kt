package app.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Shows a composable content over a fragment's screen, in a bottom sheet. */
object ScreenHelper {
    fun show(fragment: Fragment, content: ComposableLambda) {
        val context = fragment.requireContext()
        BottomSheetDialog(context).apply {
            setContentView(ComposeView(context).apply { setContent { content.invoke(currentComposer, 0) } })
        }.show()
    }
}
