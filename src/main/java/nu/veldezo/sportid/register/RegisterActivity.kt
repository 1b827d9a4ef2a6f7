/*
 * Hosts the registration flow. On create it applies an optional enter/exit transition, logs a
 * registration view event, picks one of two register fragments from the theme's idDesign attribute
 * and places it in fragment_container with the activity's extras as arguments. The fragment shares
 * the ChangePasswordViewModel obtained here. This activity observes that view model's error, close
 * and registered-user streams and turns them into a toast, a plain finish, or a RESULT_OK finish
 * that carries the user's email.
 */
package nu.veldezo.sportid.register

import Ni.a_2

import analytics.AnalyticsTracker

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast

import androidx.fragment.app.commit
import androidx.fragment.app.d0_2

import core.BaseActivity
import core.ChangePasswordViewModel
import core.SportIdStyle

import kotlin.LazyThreadSafetyMode

import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityRegisterBinding

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import tracking.AnalyticsEvent

class RegisterActivity : BaseActivity() {

    /**
     * NONE is enough here because the binding is read only in onCreate, on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRegisterBinding.inflate(layoutInflater) }
    private val viewModel: ChangePasswordViewModel by viewModel()
    private val tracker: AnalyticsTracker by inject()
    private val transitionAnimation: SportIdStyle by lazy { get<SportIdStyle> { parametersOf(this) } }

    init {
        registerForActivityResult(d0_2(4), a_2(9, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only an array of exactly two resources is applied, as enter then exit animation; null or
        // any other size keeps the default transition.
        transitionAnimation.anim.takeIf { it?.size == 2 }?.let {
            overridePendingTransition(it[0], it[1])
        }

        tracker.track(AnalyticsEvent("registration_view"))

        // The theme decides which register design is shown; anything but 1 falls back to Veldezo
        val typedValue = TypedValue().takeIf { theme.resolveAttribute(R.attr.idDesign, it, true) }
        // An attribute that does not resolve counts as 0 and so also selects Veldezo.
        val design = when (typedValue?.data ?: 0) {
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        when (design) {
            // Bundle.EMPTY stands in when the activity was started without extras, so the fragment
            // always gets a non-null arguments bundle.
            SportIdDesign.MATERIAL -> MaterialRegisterFragment.newInstance(intent.extras ?: Bundle.EMPTY)
            else -> VeldezoRegisterFragment.newInstance(intent.extras ?: Bundle.EMPTY)
        }.let {
            supportFragmentManager.commit {
                replace(R.id.fragment_container, it)
            }
        }

        viewModel.errorMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
        viewModel.closeEvent.observe(this) {
            finish()
        }
        viewModel.registeredUser.observe(this) {
            // The email goes back to the caller under "extra_email"; setResult comes before finish
            // so the result is delivered with it.
            setResult(RESULT_OK, Intent().putExtra("extra_email", it.email))
            finish()
        }
    }
}
