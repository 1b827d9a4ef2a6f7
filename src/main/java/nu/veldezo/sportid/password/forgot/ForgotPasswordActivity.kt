package nu.veldezo.sportid.password.forgot

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.commit
import app.coroutines.SwitchSupplier
import auth.AuthCustomization
import core.BaseActivity
import loginui.LoginActivityProvider
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityLoginBinding

/** The forgot-password screen the log-in screen opens: the e-mail form of the theme's design. */
class ForgotPasswordActivity : BaseActivity() {
    /** The intent's extras, handed to the form. */
    val config by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoginActivityProvider(this, 0))

    /** The host app's customization from the intent, handed on to the success modal. */
    val customization by lazy { SwitchSupplier(20, this).invoke() as AuthCustomization }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityLoginBinding.inflate(layoutInflater).root)
        if (savedInstanceState != null) return
        // As on the log-in screen: only an idDesign of 1 selects Material.
        val value = TypedValue().takeIf { theme.resolveAttribute(R.attr.idDesign, it, true) }?.data ?: 0
        val fragment = when (if (value == 1) SportIdDesign.MATERIAL else SportIdDesign.VELDEZO) {
            SportIdDesign.MATERIAL -> MaterialForgotPasswordFragment()
            else -> VeldezoForgotPasswordFragment()
        }.apply { arguments = config as Bundle }
        supportFragmentManager.commit { add(R.id.fragment_container, fragment) }
    }
}
