/*
 * Hosts the login screen: it sets a container layout, applies optional enter and exit transitions
 * from a config object, then picks a Material or Veldezo login fragment from the theme's idDesign
 * attribute and adds it with the intent's extras as arguments. The view model is obtained lazily,
 * and the activity observes its renewPassword and loginEvent streams for the lifetime of the
 * activity, passing each value to an event handler.
 */
package nu.veldezo.sportid.login

import android.os.Bundle
import android.util.TypedValue
import common.ObserverAdapter
import app.coroutines.SwitchSupplier
import core.SportIdActivity
import core.SportIdConfig
import core.SportIdViewModel
import loginui.LoginActivityProvider
import loginui.LoginEventHandler
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityLoginBinding
import providers.ActivityBindingProvider

class LoginActivity : SportIdActivity() {
    /**
     * Built with LazyThreadSafetyMode.NONE, so it must only be touched from the main thread, as
     * onCreate does.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE, ActivityBindingProvider(14, this))
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, LoginActivityProvider(this, 1))
    private val intentConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoginActivityProvider(this, 0))
    private val animationConfig by lazy(SwitchSupplier(11, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView((binding as ActivityLoginBinding).root)

        // Animation overrides
        (animationConfig as SportIdConfig).animations?.let { animations ->
            if (animations.size == 2) {
                // Only a list of exactly two entries is used, as the enter and exit animation; a
                // null list or any other size keeps the default transition.
                overridePendingTransition(animations[0], animations[1])
            }
        }

        // SportId design
        TypedValue().let {
            // resolveAttribute returns false when the theme does not define idDesign, so a missing
            // attribute becomes 0 and picks the Veldezo design.
            if (theme.resolveAttribute(R.attr.idDesign, it, true)) it.data else 0
        }.let { value ->
            when (value) {
                // Only 1 selects Material; 0 and any other value fall back to Veldezo.
                0 -> SportIdDesign.VELDEZO
                1 -> SportIdDesign.MATERIAL
                else -> SportIdDesign.VELDEZO
            }
        }.let { design ->
            val fragment = when (design) {
                SportIdDesign.MATERIAL -> MaterialLoginFragment().apply {
                    arguments = intent.extras ?: Bundle.EMPTY
                }

                else -> VeldezoLoginFragment().apply {
                    arguments = intent.extras ?: Bundle.EMPTY
                }
            }

            // Adding only on a fresh start matters: after recreation the fragment manager restores
            // the earlier fragment itself, and adding again would stack a second one in the
            // container.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, null)
                .commit()
        }

        // Bind view
        (viewModel as SportIdViewModel).run {
            renewPassword.observe(this@LoginActivity, ObserverAdapter(LoginEventHandler(this@LoginActivity, 0), 22))
            loginEvent.observe(this@LoginActivity, ObserverAdapter(LoginEventHandler(this@LoginActivity, 1), 22))
        }
    }
}
