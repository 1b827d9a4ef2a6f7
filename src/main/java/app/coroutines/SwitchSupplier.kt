/*
 * Runs one of many small actions, chosen by index, against a single receiver, so one class can
 * serve as many different no-argument callbacks and suppliers. The index and receiver are fixed at
 * construction. Each call to e() switches on the index and casts the receiver to the type that
 * branch expects. The branch then either performs a side effect and returns Unit, or builds and
 * returns a value such as a parent fragment, an AuthCustomization, a URI, a memory cache or an
 * adapter. Nothing is kept between calls, so the value branches build a fresh object each time.
 */
package app.coroutines

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.auth.network.SportIdAuthInterceptor
import app.database.SportIdDao_Impl
import app.event.TimelineAdapter
import app.event.participant.ActionDispatcher
import auth.AuthCustomization
import auth.BaseAuthActivity
import avatar.AvatarPicker
import callbacks.ReplayFragmentAction
import com.google.android.gms.maps.model.LatLng
import core.AppContext
import listener.CallbackHolder
import navigation.NavigationUtils
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment
import nu.veldezo.sportid.data.db.SportIdDatabase_Impl
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.login.MaterialLoginFragment
import nu.veldezo.sportid.login.VeldezoLoginFragment
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment
import replay.ReplayAdapter
import route.LineGeometry
import theme.ThemeUtils
import ui.Snackbars
import y0.a
import y0.g
import y0.k

// Runs one of several no-argument actions on the receiver, selected by index.
class SwitchSupplier(val index: Int, val receiver: Any?) : Ce.a_2<Any?> {
    override fun e(): Any? {
        // The index and receiver must be paired correctly: a receiver of the wrong type fails only
        // when e() runs, with a ClassCastException, not at construction.
        when (index) {
            0 -> {
                (receiver as NotificationsAdapter).onActionClick.e()
                // Side-effect branches return Unit so that every path still yields a value for the
                // Any? result.
                return Unit;
            }

            1 -> {
                val fragment = receiver as SettingsFragment
                val startupViewModel = fragment.viewModel

                // The refresh runs again on every call, because nothing records that it already
                // ran.
                startupViewModel.refreshAll()
                return Unit;
            }

            2 -> {
                NavigationUtils.navigate(
                    2131361941,
                    (receiver as OnboardingCreateProfileFragment).navController)
                return Unit;
            }

            3 -> {
                // Builds a snackbar on the activity's content root and sets its message from a
                // string resource. It tints the icon with the theme's colorControlNormal, marks
                // the bar persistent and returns it to the caller.
                val activity = receiver as BaseAuthActivity
                val anchorView = activity.findViewById<View>(
                    android.R.id.content)
                val bar = Snackbars.make(anchorView as ViewGroup)
                bar.prepare()
                val text = bar.view.getContext().getString(2132017601)
                val binding = bar.binding
                val tv = binding.message as TextView
                // 0 is View.VISIBLE, so the message view shows even if the layout hid it.
                tv.setVisibility(0)
                tv.setText(text)
                bar.applyLayout()
                val colorNormal = ThemeUtils.resolveColor(
                    activity,
                    androidx.appcompat.R.attr.colorControlNormal)
                val icon = binding.icon as ImageView
                icon.setColorFilter(colorNormal)
                bar.persistent = true
                return bar;
            }

            4 -> {
                // A new DAO is constructed on every call and none is cached.
                return SportIdDao_Impl(receiver as SportIdDatabase_Impl)
            }

            5 -> {
                val fragment = receiver as ParticipantDetailBeforeFragment
                // requireParentFragment throws IllegalStateException when the fragment is not
                // nested in another fragment, and branches 7, 15 and 16 behave the same way.
                return fragment.requireParentFragment();
            }

            6 -> {
                (receiver as SportIdAuthInterceptor).appConfig.value
                return "sample_event";
            }

            7 -> {
                val fragment = receiver as ParticipantDetailDuringFragment
                return fragment.requireParentFragment();
            }

            8 -> {
                val route = (receiver as Race).route
                // Stays null when the route, the picked segment or its geometry is missing, and
                // each of those cases falls through to the fallback below.
                var points: List<LatLng>? = null
                if (route != null) {
                    val segment = oe.o_2.j0(route.segments)
                    if (segment == null) {
                        points = null
                    } else {
                        val waypoints = segment.geometry
                        if (waypoints == null) {
                            points = null
                        } else {
                            // The geometry must be a LineGeometry, and any other geometry type
                            // throws ClassCastException here.
                            val wps = (waypoints as LineGeometry).coordinates
                            val destination = ArrayList<LatLng?>(oe.p_2.Q(wps, 10))
                            val iterator = wps.iterator()
                            // Each coordinate is copied into a LatLng in its original order, so a
                            // three-point line yields a three-element list.
                            while (iterator.hasNext()) {
                                val coordinate = iterator.next()
                                val latLng = LatLng(coordinate.latitude, coordinate.longitude)
                                destination.add(latLng)
                            }
                            points = destination as List<LatLng>
                        }
                    }
                }
                if (points == null) {
                    // Every missing piece yields oe.v_2.a instead of the null left above.
                    points = oe.v_2.a
                }
                return points;
            }

            9 -> {
                val picker = receiver as AvatarPicker
                // The file always has the fixed name avatar_temp in the picker's cache directory,
                // so every call points at the same file. The authority is the package name plus
                // .fileprovider and has to match a FileProvider declared with that authority.
                val tempFile = java.io.File(picker.context.getCacheDir(), "avatar_temp")
                val context = AppContext.context
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", tempFile);
            }

            10 -> {
                val holder = receiver as CallbackHolder

                holder.callback.e()
                return Unit;
            }

            11 -> {
                val activity = receiver as LoginActivity

                // Activities read the customization from their launch intent, and fragments in
                // branches 12, 13, 18, 19, 21 and 22 read it from their arguments, all under the
                // key extra_customization. When the key is absent the branch returns
                // AuthCustomization(null, null), never null.
                return activity.intent.getParcelableExtra<AuthCustomization>(
                    "extra_customization")
                    ?: AuthCustomization(null, null);
            }

            12 -> {
                val fragment = receiver as MaterialLoginFragment

                // requireArguments throws IllegalStateException for a fragment created without an
                // arguments bundle, whereas a bundle that lacks the key only leads to the default.
                return fragment.requireArguments().getParcelable<AuthCustomization>(
                    "extra_customization")
                    ?: AuthCustomization(null, null);
            }

            13 -> {
                val fragment = receiver as VeldezoLoginFragment

                return fragment.requireArguments().getParcelable<AuthCustomization>(
                    "extra_customization")
                    ?: AuthCustomization(null, null);
            }

            14 -> {
                // Identity branch: returns the receiver exactly as given, including null.
                return receiver;
            }

            15 -> {
                return (receiver as ScreenSlideShareResultEventFragment).requireParentFragment();
            }

            16 -> {
                val fragment = receiver as ScreenSlideShareResultSelfieFragment
                return fragment.requireParentFragment();
            }

            17 -> {
                // Like branch 14, except that a null or non-String receiver makes the cast throw.
                return (receiver as String);
            }

            18 -> {
                val fragment = receiver as MaterialChangePasswordFragment

                return fragment.requireArguments().getParcelable<AuthCustomization>(
                    "extra_customization")
                    ?: AuthCustomization(null, null);
            }

            19 -> {
                val fragment = receiver as VeldezoChangePasswordFragment

                return fragment.requireArguments().getParcelable<AuthCustomization>(
                    "extra_customization")
                    ?: AuthCustomization(null, null);
            }

            20 -> {
                val activity = receiver as ForgotPasswordActivity

                return activity.intent.getParcelableExtra<AuthCustomization>(
                    "extra_customization")
                    ?: AuthCustomization(null, null);
            }

            21 -> {
                val fragment = receiver as MaterialForgotPasswordFragment

                return fragment.requireArguments().getParcelable<AuthCustomization>(
                    "extra_customization")
                    ?: AuthCustomization(null, null);
            }

            22 -> {
                val fragment = receiver as VeldezoForgotPasswordFragment

                return fragment.requireArguments().getParcelable<AuthCustomization>(
                    "extra_customization")
                    ?: AuthCustomization(null, null);
            }

            23 -> {
                return K6.Y_2
                    .A(receiver as Pair<*, *>);
            }

            24 -> {
                // The builder only passes the type check, and the context used below is always
                // AppContext.context.
                val context = (receiver as coil3.ImageLoader.Builder).let { AppContext.context }
                // Share of the app's memory class used for the cache; smaller on low-RAM devices.
                var percent = 0.2

                // If the low-RAM query throws, percent keeps its value of 0.2.
                try {
                    if (context
                            .getSystemService(
                                ActivityManager::class.java).isLowRamDevice()) {
                        percent = 0.15
                    }
                } catch (ignored: java.lang.Exception) {
                }
                require(0.0 <= percent && percent <= 1.0) { "percent must be in the range [0.0, 1.0]." }
                // The memory class is in megabytes, and apps flagged largeHeap use the large
                // memory class instead. If any of these calls throws, 256 is used.
                val maxSize: Int = try {
                    val am = context.getSystemService(
                        ActivityManager::class.java)
                    val flags = context.getApplicationInfo().flags
                    val hasFlag: Boolean = (flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
                    if (hasFlag) am.getLargeMemoryClass() else am.getMemoryClass()
                } catch (ignored: java.lang.Exception) {
                    256
                }
                // The product becomes a Double once percent is applied and toLong truncates it.
                // For example, a memory class of 256 with 0.2 gives 1024*1024*256*0.2 =
                // 53687091.2, so 53687091 bytes, and with 0.15 on a low-RAM device it gives
                // 40265318 bytes.
                return coil3.memory.MemoryCache.Builder()
                    .maxSizeBytes((1L * 1024 * 1024 * maxSize * percent).toLong())
                    .build();
            }

            25 -> {
                val state = receiver as y0.o_2
                // Returns the a field of the element that oe.o_2.q0 picks from state.g().k, or
                // null when that element is null.
                val trackInfoLatest = oe.o_2.q0(state
                    .g().k)
                return trackInfoLatest?.a;
            }

            26 -> {
                val adapter = receiver as TimelineAdapter
                // The safe call makes this a no-op when no sponsorListener is set, and the branch
                // still returns Unit.
                adapter.sponsorListener?.e()
                return Unit;
            }

            27 -> {
                // Room's SharedSQLiteStatement: its lazy statement (access$createNewStatement, synthetic) through the public acquire().
                return (receiver as androidx.room.SharedSQLiteStatement).acquire();
            }

            28 -> {
                val fragment = receiver as RaceReplayFragment
                val formatter = fragment
                    .viewModel
                // Builds a new ReplayAdapter over the view model's items. The ActionDispatcher
                // refers to the fragment's navigateToCompareWithScreen method by name and JVM
                // signature, and ReplayFragmentAction wraps the same fragment.
                return ReplayAdapter(
                    formatter.items,
                    ActionDispatcher(
                        0,
                        fragment,
                        RaceReplayFragment::class.java,
                        "navigateToCompareWithScreen",
                        "navigateToCompareWithScreen()V",
                        0,
                        22),
                    ReplayFragmentAction(fragment, 2));
            }

            else -> {
                // Every index outside 0 to 28, negatives included, lands here, and the receiver
                // must then be a Fragment.
                return q6.t_2.o((receiver as Fragment));
            }
        }
    }
}
