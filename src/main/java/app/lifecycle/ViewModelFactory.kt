package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.activity.HostActivity
import app.collect.MapBuilder
import app.context.ContextLookup
import app.di.ApplicationComponent
import app.di.ComponentImpl
import app.di.ProviderHolder
import app.entry.EntryPointAccessor
import app.event.ProviderHolderFactory
import app.inject.InstanceProvider
import app.retained.RetainedComponentEntryPoint
import app.retained.RetainedComponentViewModel
import app.state.ExtrasHolder
import app.util.DialogUtils
import com.google.common.collect.I0
import com.google.common.collect.s_2
import java.io.Closeable

/**
 * kind picks the creation path: 0 uses Hilt provider maps, 1 builds a retained component, and
 * anything else uses an initializer array. initializers must have the type that path casts it to,
 * or create throws ClassCastException.
 */
class ViewModelFactory(
    val kind: Int,
    val initializers: Any,
) : ViewModelProvider.Factory {

    /**
     * Arrays of initializers always take the fallback path.
     */
    constructor(
        initializers: Array<ViewModelInitializer<*>>,
    ) : this(2, initializers)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        when (kind) {
            0 -> {
                // The guard is checked when the view model is cleared, through the closeable added
                // below.
                val guard = MainThreadGuard()
                // With kind 0, initializers must be a ProviderHolderFactory.
                val factory = initializers as ProviderHolderFactory
                val savedStateHandle = extras.createSavedStateHandle()
                // Each call builds a new holder around this request's SavedStateHandle. No holder
                // is shared across view models.
                val providerHolder = ProviderHolder(
                    factory.applicationComponent as ApplicationComponent,
                    factory.componentImpl as ComponentImpl,
                    savedStateHandle,
                )
                val holder = EntryPointAccessor.get(ViewModelEntryPoint::class.java, providerHolder)
                        as ViewModelEntryPoint as ProviderHolder
                // 72 equals the number of put calls below. Keep both 72s in step when entries are
                // added or removed.
                s_2.c(72, "expectedSize")
                // View model providers keyed by view model class name
                val builder = MapBuilder(72)
                builder.put("Zg.f", holder.provider_Zg_f)
                builder.put("ch.e", holder.provider_ch_e)
                builder.put("Rh.j", holder.provider_Rh_j)
                builder.put("Vh.i", holder.provider_Vh_i)
                builder.put("Rh.r", holder.provider_Rh_r)
                builder.put("Sh.s", holder.provider_Sh_s)
                builder.put("dh.c", holder.provider_dh_c)
                builder.put("eh.f", holder.provider_eh_f)
                builder.put("Yi.k", holder.provider_Yi_k)
                builder.put("gh.g", holder.provider_gh_g)
                builder.put("hh.p", holder.provider_hh_p)
                builder.put("jh.i", holder.provider_jh_i)
                builder.put("ih.n", holder.provider_ih_n)
                builder.put("lh.l", holder.provider_lh_l)
                builder.put("mh.n", holder.provider_mh_n)
                builder.put("rh.y", holder.provider_rh_y)
                builder.put("Oh.i", holder.provider_Oh_i)
                builder.put("Ph.h", holder.provider_Ph_h)
                builder.put("th.f", holder.provider_th_f)
                builder.put("uh.h", holder.provider_uh_h)
                builder.put("Zi.t", holder.provider_Zi_t)
                builder.put("yh.u", holder.provider_yh_u)
                builder.put("zh.j", holder.provider_zh_j)
                builder.put("Ah.s", holder.provider_Ah_s)
                builder.put("Eh.l", holder.provider_Eh_l)
                builder.put("Dh.c", holder.provider_Dh_c)
                builder.put("Fh.f", holder.provider_Fh_f)
                builder.put("Gh.T", holder.provider_Gh_T)
                builder.put("hi.f", holder.provider_hi_f)
                builder.put("ji.s", holder.provider_ji_s)
                builder.put("ji.F", holder.provider_ji_F)
                builder.put("ji.S", holder.provider_ji_S)
                builder.put("ji.b0", holder.provider_ji_b0)
                builder.put("ji.j0", holder.provider_ji_j0)
                builder.put("ji.p0", holder.provider_ji_p0)
                builder.put("ji.y0", holder.provider_ji_y0)
                builder.put("ki.o", holder.provider_ki_o)
                builder.put("fi.G", holder.provider_fi_G)
                builder.put("mi.i", holder.provider_mi_i)
                builder.put("aj.k", holder.provider_aj_k)
                builder.put("pi.g", holder.provider_pi_g)
                builder.put("qi.j", holder.provider_qi_j)
                builder.put("ci.i", holder.provider_ci_i)
                builder.put("Yh.l", holder.provider_Yh_l)
                builder.put("Wh.I", holder.provider_Wh_I)
                builder.put("si.i", holder.provider_si_i)
                builder.put("ri.A", holder.provider_ri_A)
                builder.put("vi.u", holder.provider_vi_u)
                builder.put("wi.g", holder.provider_wi_g)
                builder.put("oi.d", holder.provider_oi_d)
                builder.put("qh.h", holder.provider_qh_h)
                builder.put("Oh.E", holder.provider_Oh_E)
                builder.put("ri.L", holder.provider_ri_L)
                builder.put("yi.i", holder.provider_yi_i)
                builder.put("xi.t", holder.provider_xi_t)
                builder.put("Bi.f", holder.provider_Bi_f)
                builder.put("Ci.l", holder.provider_Ci_l)
                builder.put("Li.d", holder.provider_Li_d)
                builder.put("Mi.h", holder.provider_Mi_h)
                builder.put("Ni.d", holder.provider_Ni_d)
                builder.put("Ai.n", holder.provider_Ai_n)
                builder.put("Pi.z", holder.provider_Pi_z)
                builder.put("Qi.j", holder.provider_Qi_j)
                builder.put("Qi.k", holder.provider_Qi_k)
                builder.put("Si.h", holder.provider_Si_h)
                builder.put("Ui.I", holder.provider_Ui_I)
                builder.put("Yi.B", holder.provider_Yi_B)
                builder.put("Zi.E0", holder.provider_Zi_E0)
                builder.put("ei.n", holder.provider_ei_n)
                builder.put("di.t", holder.provider_di_t)
                builder.put("cj.f", holder.provider_cj_f)
                builder.put("bj.w", holder.provider_bj_w)
                // Keys must equal Class.getName of the requested class exactly. An unlisted class
                // gives null here. The map is rebuilt on every create call.
                val provider = builder.build()[modelClass.name] as InstanceProvider?
                val key = ViewModelFactoryKeys.CREATION_CALLBACK_KEY
                // Absent from extras means null. It is then treated as "no creation callback".
                val callback = extras[key] as ((Any?) -> Any?)?
                EntryPointAccessor.get(ViewModelEntryPoint::class.java, providerHolder) as ViewModelEntryPoint
                // A non-null entry marks a class that is built through an assisted factory.
                val assistedFactory = I0.g[modelClass]
                // Without an assisted factory, the class needs a provider and must not have a
                // callback. With one, it must have a callback and no provider. Any other
                // combination throws.
                val vm: ViewModel = when {
                    assistedFactory == null -> when {
                        callback != null -> throw IllegalStateException(
                            DialogUtils.buildClassMessage(
                                modelClass,
                                StringBuilder("Found creation callback but class "),
                                " does not have an assisted factory specified in @HiltViewModel.",
                            ),
                        )
                        provider != null -> provider.get() as ViewModel
                        else -> throw IllegalStateException(
                            DialogUtils.buildClassMessage(
                                modelClass,
                                StringBuilder("Expected the @HiltViewModel-annotated class "),
                                " to be available in the multi-binding of @HiltViewModelMap but none was found.",
                            ),
                        )
                    }
                    // Thrown as AssertionError, so handlers that catch only Exception do not stop
                    // it.
                    provider != null -> throw AssertionError(
                        DialogUtils.buildClassMessage(
                            modelClass,
                            StringBuilder("Found the @HiltViewModel-annotated class "),
                            " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.",
                        ),
                    )
                    // The callback receives the assisted factory and must return a ViewModel, or
                    // the cast throws ClassCastException.
                    callback != null -> callback(assistedFactory) as ViewModel
                    else -> throw IllegalStateException(
                        DialogUtils.buildClassMessage(
                            modelClass,
                            StringBuilder("Found @HiltViewModel-annotated class "),
                            " using @AssistedInject but no creation callback was provided in CreationExtras.",
                        ),
                    )
                }

                // addCloseable closes this when the view model is cleared, so the guard check runs
                // at that point.
                val closeable = Closeable { guard.assertNoPendingListeners() }
                vm.addCloseable(closeable)
                vm as T
            }
            // modelClass is not consulted here. The result is always a RetainedComponentViewModel,
            // and initializers must be a HostActivity.
            1 -> {
                val context = ExtrasHolder()
                // Extras are stored before the component is built, so the view model receives this
                // request's extras.
                context.extras = extras
                val applicationComponent = (EntryPointAccessor.get(
                    RetainedComponentEntryPoint::class.java,
                    ContextLookup.findApplication((initializers as HostActivity).applicationContext),
                ) as RetainedComponentEntryPoint as ApplicationComponent).applicationComponent
                val componentImpl = ComponentImpl(applicationComponent)
                RetainedComponentViewModel(componentImpl, context) as T
            }
            else -> {
                // Initializers are matched by KClass equality. With duplicates, the first match in
                // the array wins. With no match, IllegalArgumentException is thrown, naming the
                // class.
                val kClass = modelClass.kotlin
                val initializerArray = (initializers as Array<ViewModelInitializer<*>>).copyOf()
                // A matching initializer creates the view model directly
                (initializerArray.find { it.clazz == kClass }?.let { l4.f_2.a_2() }
                    ?: throw IllegalArgumentException("No initializer set for given class ${kClass.qualifiedName}"))
                    as T
            }
        }
}
