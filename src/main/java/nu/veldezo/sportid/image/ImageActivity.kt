package nu.veldezo.sportid.image

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.commit
import core.BaseActivity
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityLoginBinding
import ui.password.PasswordSwitchProvider

/** The account's picture screen of the theme's design; it closes once the picture is saved. */
class ImageActivity : BaseActivity() {
    val viewModel by lazy(LazyThreadSafetyMode.NONE, PasswordSwitchProvider(13, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityLoginBinding.inflate(layoutInflater).root)
        (viewModel as ImageViewModel).savedEvent.observe(this) { finish() }
        if (savedInstanceState != null) return
        // As on the log-in screen: only an idDesign of 1 selects Material.
        val value = TypedValue().takeIf { theme.resolveAttribute(R.attr.idDesign, it, true) }?.data ?: 0
        val fragment = when (if (value == 1) SportIdDesign.MATERIAL else SportIdDesign.VELDEZO) {
            SportIdDesign.MATERIAL -> MaterialImageFragment()
            else -> VeldezoImageFragment()
        }.apply { arguments = intent.extras ?: Bundle.EMPTY }
        supportFragmentManager.commit { add(R.id.fragment_container, fragment) }
    }
}
