/*
 * Packs many small zero-argument providers into one Function0 whose branch is picked by the
 * integer kind, with two untyped slots, owner and source, that each branch casts to the types it
 * needs. Most branches produce ViewModel-related objects: a default ViewModelProvider factory
 * taken from a lazily resolved owner or else from a fragment, an activity-based factory built
 * through ActivityFactories, or an ImageViewModel obtained through c2_2.B. The remaining branches
 * return a SharedPreferences instance, a datastore file, layout bounds, builder text, a
 * value-holder update or the result of opening a link with a VIEW intent. Nothing runs at
 * construction; all work happens when invoke is called, so owner and source must match the kind by
 * then.
 */
package app.lazy

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.L_2
import androidx.compose.ui.text.a
import androidx.compose.ui.text.f_2
import androidx.compose.ui.text.h_2
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c
import androidx.compose.ui.text.input.t_2
import androidx.compose.ui.text.m_2
import androidx.compose.ui.text.n_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.ValueHolder
import app.viewmodel.ViewModelHolder
import com.google.android.gms.internal.measurement.c2_2
import datastore.StoreConfig
import factory.ObjectPoolFactory
import geometry.Bounds
import images.ImageViewModel
import java.io.File
import kotlin.Lazy
import kotlin.jvm.internal.Lambda
import link.LinkOpener
import navigation.NavEntry
import navigation.entryFactory
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.sportid.image.MaterialImageFragment
import nu.veldezo.sportid.image.VeldezoImageFragment
import pool.PoolSource
import providers.ActivityFactories
import scope.ScopeResolver
import screen.ScreenHelper
import shapes.BoundsFactory
import state.StateHolder
import strings.TextJoiner
import text.LazyTextBuilder
import text.TextBuilder

/** Zero-argument lambda whose behaviour is selected by [kind]. */
class ProviderLambda(
    val kind: Int,
    val owner: Any?,
    val source: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    // The builder argument is not used.
    constructor(builder: LazyTextBuilder?, range: f_2?, opener: LinkOpener?) : this(10, range, opener)

    /**
     * Each kind expects specific types for owner and source, and a mismatch throws
     * ClassCastException. Any kind not listed, including negative values and values above 28,
     * takes the last branch and must be given a VeldezoImageFragment.
     */
    override fun invoke(): Any? {
        // Each branch reads owner and source again and returns without storing anything in this
        // object, so repeated invocations redo the work; only Lazy arguments keep their own cached
        // value.
        when (kind) {
            0 -> {
                // The owner's holder must contain a ProviderConfig; that same config goes both
                // into the pool factory and into the returned result.
                val value = (owner as ViewModelHolder).value as ProviderConfig
                val c = source as ComponentHost
                // A new ObjectPoolFactory is built on every invoke from whatever value the host's
                // poolState holder has at that moment, so two calls give two separate pool
                // factories.
                return ProviderResult(
                    c, value,
                    ObjectPoolFactory((c.dependencies.poolState as StateHolder).value as PoolSource, value)
                )
            }
            1 -> {
                // Reading value forces the Lazy, creating the target on the first call. If the
                // target offers a default factory, that factory is returned; as? yields null for
                // any other type, which falls through to the fragment's own default factory. Kinds
                // 2, 4, 6, 11, 13, 16, 18, 21, 24, 25, 26 and 27 repeat these steps with a
                // different fragment type.
                val value = (source as Lazy<*>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?.let { return it }
                return (owner as NotificationsFragment).defaultViewModelProviderFactory
            }
            2 -> {
                val value = (source as Lazy<*>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?.let { return it }
                return (owner as SettingsFragment).defaultViewModelProviderFactory
            }
            3 -> {
                // owner is an optional function; a null owner or a null result from it moves on to
                // the layout fallback below.
                val b = owner as kotlin.jvm.functions.Function0<*>?
                val fromOwner = b?.invoke() as Bounds?
                if (fromOwner != null) return fromOwner
                // Detached coordinates count as missing, so the branch returns null instead of
                // reading the size of an unattached layout.
                val c = (source as LayoutCoordinates).let { if (it.isAttached) it else null }
                // The bounds get a zero first argument and the size that ScreenHelper.sizeOf
                // derives from the coordinates' size.
                return if (c != null) BoundsFactory.of(0L, ScreenHelper.sizeOf(c.size)) else null
            }
            4 -> {
                val value = (source as Lazy<*>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?.let { return it }
                return (owner as SettingsAppearanceFragment).defaultViewModelProviderFactory
            }
            5 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // and it runs before the Lazy is forced, so a detached fragment never creates the
                // NavEntry. Kinds 7, 12, 14, 15, 17, 19 and 22 follow the same steps for the other
                // edit-profile fragments.
                val m = (owner as SettingsEditProfileFragment).requireActivity()
                // Pairs the activity with the entry factory read from the resolved NavEntry.
                return ActivityFactories.create(m, (source as Lazy<NavEntry>).value.entryFactory)
            }
            6 -> {
                val value = (source as Lazy<*>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?.let { return it }
                return (owner as OnboardingCreateProfileFragment).defaultViewModelProviderFactory
            }
            7 -> {
                val m = (owner as SettingsEditProfileCountryFragment).requireActivity()
                return ActivityFactories.create(m, (source as Lazy<NavEntry>).value.entryFactory)
            }
            8 -> {
                val b = owner as t_2
                val c = source as ValueHolder
                // The holder is overwritten with owner only when L_2.a returns false for the two b
                // fields or the c fields differ, so an unchanged value causes no write. A holder
                // that does not contain this type throws ClassCastException here. The branch
                // always returns Unit.
                if (!L_2.a(b.b, (c.value as t_2).b) || b.c != (c.value as t_2).c) {
                    c.value = b
                }
                return Unit
            }
            9 -> {
                // A null builder returns source unchanged, which may itself be null.
                val b = owner as LazyTextBuilder?
                return if (b != null) {
                    val c = b.transforms
                    // Transforms run in list order on one TextBuilder seeded with the current
                    // text, and its text then replaces b.text. With transforms T1 then T2, T2 acts
                    // on T1's output. An empty list leaves b.text as it was.
                    b.text = if (c.isEmpty()) b.text
                    else {
                        val o = TextBuilder(b.text)
                        for (i in c.indices) c[i].invoke(o)
                        o.text
                    }
                    // If the builder's text is still null after this step, source is returned in
                    // its place.
                    b.text ?: source as h_2?
                } else source as h_2?
            }
            10 -> {
                val holder = owner as f_2
                // Only an m_2 in the holder's a field leads to an attempt to open anything; any
                // other value, including null, makes the branch return Unit.
                val a = holder.a as n_2?
                val c = source as LinkOpener?
                return if (a is m_2) {
                    try {
                        val a1 = a.a
                        try {
                            // source must be non-null on this path; the !! throws
                            // NullPointerException, which neither catch clause handles.
                            c!!.context.startActivity(
                                Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(a1)
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            // A missing handler activity becomes an IllegalArgumentException with
                            // a message from TextJoiner.join on "Can't open " and the link. The
                            // outer catch absorbs that exception and any other
                            // IllegalArgumentException raised inside, so the branch yields Unit
                            // whether or not the link opened.
                            throw IllegalArgumentException(
                                TextJoiner.join(
                                    '.',
                                    "Can't open ",
                                    a1
                                ), e
                            )
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                } else Unit
            }
            11 -> {
                val value = (source as Lazy<*>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?.let { return it }
                return (owner as OnboardingAnonymousNameFragment).defaultViewModelProviderFactory
            }
            12 -> {
                val m = (owner as SettingsEditProfileDateOfBirthFragment).requireActivity()
                return ActivityFactories.create(m, (source as Lazy<NavEntry>).value.entryFactory)
            }
            13 -> {
                val value = (source as Lazy<*>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?.let { return it }
                return (owner as OnboardingRoleFragment).defaultViewModelProviderFactory
            }
            14 -> {
                val m = (owner as SettingsEditProfileEmailFragment).requireActivity()
                return ActivityFactories.create(m, (source as Lazy<NavEntry>).value.entryFactory)
            }
            15 -> {
                val m = (owner as SettingsEditProfileGenderFragment).requireActivity()
                return ActivityFactories.create(m, (source as Lazy<NavEntry>).value.entryFactory)
            }
            16 -> {
                val value = (source as Lazy<*>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?.let { return it }
                return (owner as ParticipantDetailAfterFragment).defaultViewModelProviderFactory
            }
            17 -> {
                val m = (owner as SettingsEditProfileNameFragment).requireActivity()
                return ActivityFactories.create(m, (source as Lazy<NavEntry>).value.entryFactory)
            }
            18 -> {
                val value = (source as Lazy<*>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?.let { return it }
                return (owner as ParticipantDetailBeforeFragment).defaultViewModelProviderFactory
            }
            19 -> {
                val m = (owner as SettingsEditProfilePasswordFragment).requireActivity()
                return ActivityFactories.create(m, (source as Lazy<NavEntry>).value.entryFactory)
            }
            // Mode 0 is Context.MODE_PRIVATE; source supplies the preferences file name.
            20 -> return (owner as Context).getSharedPreferences(source as String?, 0)
            21 -> {
                val value = (source as Lazy<*>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?.let { return it }
                return (owner as ParticipantDetailDuringFragment).defaultViewModelProviderFactory
            }
            22 -> {
                val m = (owner as SettingsEditProfileRoleFragment).requireActivity()
                return ActivityFactories.create(m, (source as Lazy<NavEntry>).value.entryFactory)
            }
            23 -> {
                val b = owner as Context
                val a = (source as StoreConfig).name
                // Example: a StoreConfig named "settings" resolves to the file
                // datastore/settings.preferences_pb under the app's files directory. Using
                // applicationContext makes the path the same whichever Context is passed as owner.
                return File(b.applicationContext.filesDir, "datastore/".plus("$a.preferences_pb"))
            }
            24 -> {
                val value = (source as Lazy<*>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?.let { return it }
                return (owner as SettingsEditProfileStartNumberFragment).defaultViewModelProviderFactory
            }
            25 -> {
                val value = (source as Lazy<*>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?.let { return it }
                return (owner as SettingsFeaturesFragment).defaultViewModelProviderFactory
            }
            26 -> {
                val value = (source as Lazy<*>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?.let { return it }
                return (owner as SettingsPinCodeFragment).defaultViewModelProviderFactory
            }
            27 -> {
                val value = (source as Lazy<*>).value
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?.let { return it }
                return (owner as SettingsUnitsFragment).defaultViewModelProviderFactory
            }
            28 -> {
                val b = owner as MaterialImageFragment
                // The store comes from the provided owner, while creation extras and scope come
                // from this fragment. Kind else uses the same split with VeldezoImageFragment.
                val viewModelStore = (source as () -> Any?).invoke() as ViewModelStoreOwner
                // The source function is invoked on every call, so each invoke asks it for the
                // store owner again. c2_2.B then receives the ImageViewModel class, that owner's
                // store, the fragment's creation extras and the scope ScopeResolver finds for the
                // fragment.
                return c2_2.B(ImageViewModel::class,
                viewModelStore.viewModelStore, b.defaultViewModelCreationExtras,
                ScopeResolver.scopeOf(b)
            ) }
            else -> {
                val b = owner as VeldezoImageFragment
                // Same steps as kind 28, with creation extras and scope taken from the
                // VeldezoImageFragment.
                val viewModelStore = (source as () -> Any?).invoke() as ViewModelStoreOwner
                return c2_2.B(ImageViewModel::class,
                viewModelStore.viewModelStore, b.defaultViewModelCreationExtras,
                ScopeResolver.scopeOf(b)
            ) }
        }
    }
}
