/*
 * Gives typed access to one sponsor row's views: the root layout, logo image, name text and the
 * name's background.
 */
package app.featured

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of one sponsor (R.layout.item_sponsor). */
class SponsorBinding(val rootView: LinearLayout, val image: ImageView, val name: TextView, val nameBackground: View) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
