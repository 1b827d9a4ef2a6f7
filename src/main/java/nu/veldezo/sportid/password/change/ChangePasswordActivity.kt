/*
 * Hosts the change-password screen: it sets a container layout, chooses a Material or Veldezo
 * change-password fragment from the theme's idDesign attribute, and hands it the intent's extras.
 * It also observes the ChangePasswordViewModel's changePasswordEvent and dismissEvent for the life
 * of the activity, sending each to an event handler.
 */
package nu.veldezo.sportid.password.change

import android.os.Bundle
import android.util.TypedValue
import common.ObserverAdapter
import core.SportIdActivity
import passwordchange.ChangePasswordViewModel
import instances.InstanceProvider
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityChangePasswordBinding
import passwordui.ChangePasswordEventHandler
import providers.ActivityBindingProvider

class ChangePasswordActivity : SportIdActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE, ActivityBindingProvider(15, this))
    /**
     * Lazy with NONE mode, so it is first read from onCreate on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, InstanceProvider(29, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView((binding as ActivityChangePasswordBinding).root)

        // SportId design
        TypedValue().let {
            // A theme without idDesign resolves to 0, which selects the Veldezo design.
            if (theme.resolveAttribute(R.attr.idDesign, it, true)) it.data else 0
        }.let { value ->
            when (value) {
                0 -> SportIdDesign.VELDEZO
                // Only 1 picks Material; any other value falls back to Veldezo.
                1 -> SportIdDesign.MATERIAL
                else -> SportIdDesign.VELDEZO
            }
        }.let { design ->
            val fragment = when (design) {
                SportIdDesign.MATERIAL -> MaterialChangePasswordFragment().apply {
                    // Launching without extras still gives the fragment a non-null, empty argument
                    // bundle.
                    arguments = intent.extras ?: Bundle.EMPTY
                }

                else -> VeldezoChangePasswordFragment().apply {
                    arguments = intent.extras ?: Bundle.EMPTY
                }
            }

            // The transaction runs only on first creation; on recreation the fragment manager
            // restores the existing fragment, so adding here would duplicate it.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, null)
                .commit()
        }

        // Bind view
        (viewModel as ChangePasswordViewModel).run {
            changePasswordEvent.observe(
                this@ChangePasswordActivity,
                ObserverAdapter(ChangePasswordEventHandler(this@ChangePasswordActivity, 0), 26)
            )
            dismissEvent.observe(
                this@ChangePasswordActivity,
                ObserverAdapter(ChangePasswordEventHandler(this@ChangePasswordActivity, 1), 26)
            )
        }
    }
}
