/*
 * Acts as one no-argument function with thirty branches chosen by kind, and each branch casts
 * target to the type it expects. Most branches forward to another supplier, return the target or
 * its activity, or build a view model from an activity's store and extras. A few do real work:
 * checking a preferences file's extension, grouping pending entries by key, releasing a
 * frame-clock awaiter, and creating a shader. A target of the wrong type fails its cast only when
 * invoke runs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ui.password

import androidx.compose.runtime.Recomposer
import androidx.compose.ui.node.f_2
import androidx.lifecycle.M_2
import collections.EmptyArrays
import collections.KeyIndexMap
import collections.ObjectBucket
import com.google.android.gms.internal.measurement.c2_2
import coroutines.Awaiter
import coroutines.CoroutineLauncher
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import extrasupply.ExtrasOwnerSupplier
import extrasupply.ExtrasSwitchSupplier
import floats.FloatSource
import floats.FloatSourceImpl
import imaging.ImageViewModel
import java.io.File
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import okio.Path.Companion.toOkioPath
import multimap.KeyedMultiMap
import profile.ProfileUtils
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.MaterialImageFragment
import nu.veldezo.sportid.image.VeldezoImageFragment
import nu.veldezo.sportid.login.MaterialLoginFragment
import nu.veldezo.sportid.login.VeldezoLoginFragment
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import ownersupply.OwnerSwitchSupplier
import passwordchange.ChangePasswordViewModel
import paths.PathConstants
import app.lazy.ProviderLambda
import resource.Resource
import resultsupply.ResultSwitchSupplier
import runtime.CompositeKey
import runtime.FrameRecomposer
import runtime.PendingEntries
import runtime.ShopProductSyncHandler
import runtime.SurveySyncHandler
import scopes.ScopeUtils
import status.Status
import storesupply.StoreSwitchSupplier
import strings.StringUtils
import app.coroutines.SwitchSupplier
import toggles.ToggleModel
import toggles.ToggleNode

class PasswordSwitchProvider(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    constructor(handler: ShopProductSyncHandler, surveyHandler: SurveySyncHandler) : this(16, handler)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> ProfileUtils.findNavController(target as SettingsEditProfilePasswordFragment).getBackStackEntry(2131362411)
            1 -> (target as SwitchSupplier).invoke()
            2 -> {
                (target as M_2<Any?>).i(Resource(Status.SUCCESS, null))
                Unit
            }
            3 -> (target as OwnerSwitchSupplier).invoke()
            4 -> {
                val settingsUnitsViewModel = target as ToggleModel
                // The cast to a non-null Boolean means an unset flag throws here instead of being
                // treated as false.
                settingsUnitsViewModel.checked.value = !(settingsUnitsViewModel.checked.value as Boolean)
                Unit
            }
            5 -> {
                f_2.m(target as ToggleNode)
                Unit
            }
            6 -> {
                val dataStore = target as ProviderLambda
                val file = dataStore.invoke() as File
                val fileName = file.name
                // The file is accepted only when the text after its last dot equals preferences_pb
                // exactly. For example, settings.preferences_pb passes, while settings.pb throws
                // IllegalStateException with the file in the message.
                val fileExtension = StringUtils.substringAfterLast('.', fileName, "")
                if (!fileExtension.equals("preferences_pb")) {
                    throw IllegalStateException(
                        "File extension for file: $file does not match required extension" +
                            " for Preferences file: preferences_pb"
                    )
                }
                val separator = PathConstants.separator
                // The file is made absolute before conversion to an okio Path, so a relative file
                // resolves against the working directory at call time.
                file.absoluteFile.toOkioPath()
            }
            7 -> target as SettingsFeaturesFragment
            // Kinds 8, 12 and 28 delegate to another PasswordSwitchProvider, so a chain of them
            // returns whatever the innermost kind returns.
            8 -> (target as PasswordSwitchProvider).invoke()
            9 -> {
                // The double cast requires the concrete FloatSourceImpl. The state is read as any
                // Number and then converted, so an Int or Double state also works.
                val fVar = (target as FloatSource) as FloatSourceImpl
                (fVar.state.read() as Number).toFloat()
            }
            10 -> (target as StoreSwitchSupplier).invoke()
            11 -> target as SettingsUnitsFragment
            12 -> (target as PasswordSwitchProvider).invoke()
            13 -> {
                // Passes the activity's own store, its default extras and a scope derived from the
                // activity, together with the ImageViewModel class, to c2_2.B. The else branch
                // does the same for ChangePasswordViewModel.
                val activity = target as ImageActivity
                val viewModelStore = activity.viewModelStore
                val defaultFactory = activity.defaultViewModelCreationExtras
                val param2 = ScopeUtils.scopeOf(activity)
                c2_2.B(ImageViewModel::class, viewModelStore, defaultFactory, param2)
            }
            // requireActivity throws IllegalStateException when the fragment is detached, so this
            // kind must run only while the fragment is attached.
            14 -> (target as MaterialImageFragment).requireActivity()
            15 -> (target as VeldezoImageFragment).requireActivity()
            16 -> throw NullPointerException()
            17 -> {
                val pending = target as PendingEntries
                val destination = KeyIndexMap(pending.entries.size)
                for (i in 0..pending.entries.size - 1) {
                    val o = pending.entries[i]
                    var valueToInsert: Any = o
                    // Entries with a data key are grouped under a composite key
                    val keyVal = if (o.dataKey != null) CompositeKey(o.key, o.dataKey) else o.key
                    // A negative result means the key is new, and its bitwise inverse is the slot
                    // to fill. A non-negative result is the slot already holding that key's value,
                    // so exists is true when the key is new.
                    val hash = destination.indexFor(keyVal)
                    val exists = hash < 0
                    val existingRef = if (exists) null else destination.values[hash]
                    // A key seen once keeps its entry unwrapped. The second entry under that key
                    // replaces it with a two-slot ObjectBucket holding both, and later entries are
                    // appended. For example, with A, B and C under key k and D under key j, the
                    // map ends as k to [A, B, C] and j to D.
                    if (existingRef != null) {
                        valueToInsert = when (existingRef) {
                            is ObjectBucket -> {
                                existingRef.add(o)
                                existingRef
                            }

                            else -> {
                                val emptyItems = EmptyArrays.emptyObjects
                                val bucket = ObjectBucket(2)
                                bucket.add(existingRef)
                                bucket.add(o)
                                bucket
                            }
                        }
                    }
                    if (exists) {
                        val index = hash.inv()
                        destination.keys[index] = keyVal
                        destination.values[index] = valueToInsert
                    } else {
                        destination.values[hash] = valueToInsert
                    }
                }
                KeyedMultiMap(destination)
            }
            18 -> {
                val frameClock = target as FrameRecomposer
                val continuation: Awaiter<Unit>?
                val lock = frameClock.stateLock
                // The awaiter is taken and the state checked under stateLock, then resumed outside
                // the lock. A null awaiter resumes nothing. States at or before ShuttingDown in
                // enum order, which includes ShutDown, throw a cancellation exception carrying
                // closeCause.
                synchronized(lock) {
                    continuation = frameClock.takeFrameAwaiter()
                    if ((frameClock.currentState.value as Recomposer.State) <= Recomposer.State.ShuttingDown) {
                        throw CoroutineLauncher.cancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            frameClock.closeCause
                        )
                    }
                }
                continuation?.resume(Unit)
                Unit
            }
            19 -> {
                val drawModifier = target as ShaderBrushSpan
                // 9205357640488583168 is the packed "unspecified" size
                if (drawModifier.size.packedValue != 9205357640488583168L &&
                    !drawModifier.size.isEmpty()
                ) {
                    // A shader is created only for a specified, non-empty size. A size such as 0
                    // by 100 is empty, so the branch returns null.
                    drawModifier.shaderBrush.createShader(drawModifier.size)
                } else {
                    null
                }
            }
            20 -> (target as ExtrasSwitchSupplier).invoke()
            21 -> (target as ExtrasOwnerSupplier).invoke()
            22 -> (target as MaterialLoginFragment).requireActivity()
            23 -> (target as VeldezoLoginFragment).requireActivity()
            24 -> (target as ResultSwitchSupplier).invoke()
            25 -> (target as SwitchSupplier).invoke()
            26 -> {
                val profile2 = target as SwitchSupplier
                profile2.invoke()
            }
            27 -> target as ShareResultFragment
            28 -> (target as PasswordSwitchProvider).invoke()
            else -> {
                // Reached for kind 29 and any unlisted kind. It mirrors kind 13 with
                // ChangePasswordViewModel and requires the target to be a ChangePasswordActivity.
                val activity = target as ChangePasswordActivity
                val viewModelStore = activity.viewModelStore
                val defaultFactory = activity.defaultViewModelCreationExtras
                val param2 = ScopeUtils.scopeOf(activity)
                c2_2.B(ChangePasswordViewModel::class, viewModelStore, defaultFactory, param2)
            }
        }
    }
}
