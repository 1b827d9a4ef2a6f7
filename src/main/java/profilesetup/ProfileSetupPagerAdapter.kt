package profilesetup

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The profile setup's pages, one step each, in order. */
class ProfileSetupPagerAdapter(fragment: Fragment, val pages: List<Class<out Fragment>>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = pages.size

    /** Each step opens as in the first setup, not for editing. */
    override fun createFragment(position: Int): Fragment =
        pages[position].getDeclaredConstructor().newInstance().apply { arguments = Bundle().apply { putBoolean("is_editing", false) } }
}
