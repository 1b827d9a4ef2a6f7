package dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The app's alert dialog builder over Material's ([themeResId] 0: the context's dialog theme). */
class DialogBuilder(context: Context, themeResId: Int) : MaterialAlertDialogBuilder(context, themeResId) {
    /** The dialog's icon, tinted with [tint] when given. */
    fun setIcon(@DrawableRes iconRes: Int, tint: ColorStateList?): DialogBuilder = apply {
        setIcon(AppCompatResources.getDrawable(context, iconRes)?.mutate()?.apply { tint?.let { setTintList(it) } })
    }

    fun setPositiveButton(@StringRes textRes: Int, onClick: (DialogInterface, Int) -> Unit): DialogBuilder = apply {
        super.setPositiveButton(textRes) { dialog, which -> onClick(dialog, which) }
    }

    /** A button that only closes the dialog. */
    fun setNegativeButton(@StringRes textRes: Int): DialogBuilder = apply { super.setNegativeButton(textRes, null) }
}
