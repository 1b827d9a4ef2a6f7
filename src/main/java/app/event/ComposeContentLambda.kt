/*
 * Holds three composable bodies behind one two-argument function that takes a composer and change
 * flags. Index 0 remembers a checked state from a ComposeViewHolder and runs an
 * UpdateHeaderContent inside AppTheme. Index 1 emits a column layout node by hand and draws two
 * texts: a label, and a formatted value followed by its unit. Any other index builds the subscribe
 * screen from a SubscribeUiState and its fragment. It remembers one callback per view model or
 * fragment method and hands them all to SubscribeScreen.content. Each body is skipped when the
 * flags and the composer allow it, and then nothing is emitted.
 */
package app.event

import actions.FragmentAction
import androidx.compose.material.S1_2
import androidx.compose.material.T1_2
import androidx.compose.material.U1_2
import androidx.compose.material.l
import callables.NullaryFunctionReference
import composables.LambdaFactory
import font.FontWeights
import format.FormattedValue
import functions.BinaryFunction
import functions.NullaryFunction
import functions.UnaryFunction
import graphics.Palette
import handles.FunctionHandle
import helpers.ComposeHelpers
import layout.Arrangements
import layout.ColumnPolicies
import modifier.Alignments
import modifier.ModifierRoot
import modifier.ModifierUtils
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import references.UnaryFunctionReference
import runtime.NodeComposer
import runtime.NodeComposerImpl
import runtime.RuntimeUtils
import runtime.Sentinels
import runtime.StateHolder
import screens.SubscribeScreen
import strings.Strings
import style.AlignValue
import subscribe.SubscribeUiState
import subscribe.TracxPlusSubscribeViewModel
import app.theme.AppTheme

/**
 * p1 is always cast to NodeComposer and p2 to a Number of change flags. Index 0 expects a
 * ComposeViewHolder and an UpdateHeaderType. Index 1 expects a String and a FormattedValue. Any
 * other index expects a SubscribeUiState and the fragment. flag changes the colors of index 1 and
 * is passed on by the other two.
 */
class ComposeContentLambda(val index: Int, val first: Any?, val second: Any?, val flag: Boolean) : BinaryFunction {

    /**
     * Builds index 1: the label, its value, and whether both are drawn in the selected color.
     */
    constructor(flag: Boolean, first: String, second: FormattedValue) : this(1, first, second, flag)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                val composer = p1 as NodeComposer
                val changed = (p2 as Number).toInt()
                val holder = first as ComposeViewHolder
                // When the low two bits of the flags are 2 and the composer reports it can skip,
                // the whole group is skipped. For example, flags 6 give 6 and 3 = 2.
                if ((changed and 3) == 2 && (composer as NodeComposerImpl).skipping()) {
                    (composer as NodeComposerImpl).skipGroup()
                } else {
                    val impl = composer as NodeComposerImpl
                    impl.startGroup(1849434622)
                    // On the first composition the slot holds Sentinels.EMPTY, so a state is
                    // created from holder.checked and stored. Later compositions get that same
                    // state back, so a holder with a different checked value does not reset it
                    // here.
                    var remembered = impl.remembered()
                    if (remembered === Sentinels.EMPTY) {
                        remembered = RuntimeUtils.stateOf(holder.checked)
                        impl.updateRemembered(remembered)
                    }
                    val checkedState = remembered as StateHolder
                    impl.endGroup(false)
                    // rememberLambda keeps the UpdateHeaderContent under its key. The header is
                    // composed inside the theme with the UpdateHeaderType, the holder, flag and
                    // the remembered checkedState.
                    AppTheme.content(
                        null, false, null,
                        LambdaFactory.rememberLambda(
                            -1659883104,
                            UpdateHeaderContent(second as UpdateHeaderType, holder, flag, checkedState),
                            impl
                        ),
                        impl, 3072, 7
                    )
                }
                return Unit
            }
            1 -> {
                val composer = p1 as NodeComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as NodeComposerImpl).skipping()) {
                    (composer as NodeComposerImpl).skipGroup()
                } else {
                    val text = first as String
                    val value = second as FormattedValue
                    // A vertical column policy, so the label sits above the value text.
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.VERTICAL, Alignments.HORIZONTAL, composer, 0)
                    val impl = composer as NodeComposerImpl
                    val keyHash = impl.keyHash
                    val localMap = impl.localMap()
                    val modifier = ModifierRoot.INSTANCE
                    val materialized = ModifierUtils.materialize(composer, modifier)
                    val factory = androidx.compose.ui.node.j_2.b
                    // Opens the layout node. It is created on the first composition, while
                    // isInserting, and reused after that. The updates below must stay inside this
                    // node, before the endGroup(true) that closes it.
                    impl.startNode()
                    if (impl.isInserting) {
                        impl.createNode(factory)
                    } else {
                        impl.reuseNode()
                    }
                    RuntimeUtils.applyUpdate(androidx.compose.ui.node.j_2.g, composer, measurePolicy)
                    RuntimeUtils.applyUpdate(androidx.compose.ui.node.j_2.f, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.j_2.j
                    // The key hash is written only when the node is new or the stored value
                    // differs, so an unchanged key does no work.
                    if (impl.isInserting || impl.remembered() != keyHash) {
                        com.google.android.gms.internal.measurement.s_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    // The materialized modifier is applied after the policy, the locals and the
                    // key hash.
                    RuntimeUtils.applyUpdate(androidx.compose.ui.node.j_2.d, composer, materialized)
                    val textModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val typographyLocal = U1_2.b
                    // Both texts use the same style read from the typography composition local.
                    val textStyle = (impl.readLocal(typographyLocal) as T1_2).l
                    val fontSize = ComposeHelpers.textSize(10)
                    val selected = flag
                    // flag picks Palette.SELECTED for both texts and Palette.DEFAULT otherwise.
                    val color = if (selected) Palette.SELECTED else Palette.DEFAULT
                    val weight = FontWeights.EMPHASIS
                    S1_2.b(
                        text, textModifier, color, fontSize, weight, 0L, null, AlignValue(3), 0L, 0, false, 0, 0, null,
                        textStyle, composer, 199728, 0, 64976
                    )
                    val valueModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    // For example, a valueText of "12.5" with unit "km" gives "12.5 km".
                    val valueText = Strings.concat(FormattedValue.valueText(value), " ", value.unit)
                    val valueStyle = (impl.readLocal(typographyLocal) as T1_2).l
                    val valueFontSize = ComposeHelpers.textSize(10)
                    S1_2.b(
                        valueText, valueModifier, if (selected) Palette.SELECTED else Palette.DEFAULT, valueFontSize, weight,
                        0L, null, AlignValue(3), 0L, 0, false, 0, 0, null, valueStyle, composer, 199728, 0, 64976
                    )
                    // Closes the node opened by startNode.
                    impl.endGroup(true)
                }
                return Unit
            }
            else -> {
                val composer = p1 as NodeComposer
                val changed = (p2 as Number).toInt()
                val state = first as SubscribeUiState
                val fragment = second as TracxPlusSubscribeFragment
                // The delegate's value is read again before each callback, so every callback binds
                // to the view model instance current at that point.
                val viewModelDelegate = fragment.viewModelDelegate
                if ((changed and 3) == 2 && (composer as NodeComposerImpl).skipping()) {
                    (composer as NodeComposerImpl).skipGroup()
                } else {
                    val purchaseOptions = state.purchaseOptions
                    val selectedOption = state.selectedOption
                    val optionViewModel = viewModelDelegate.value as TracxPlusSubscribeViewModel
                    val impl = composer as NodeComposerImpl
                    // Each callback gets its own group, and remembered slots are matched by
                    // position. These groups must keep the same order and count on every
                    // composition, or a slot would be read as the wrong callback.
                    impl.startGroup(5004770)
                    val optionViewModelChanged = impl.hasChanged(optionViewModel)
                    var onOptionSelected = impl.remembered()
                    val empty = Sentinels.EMPTY
                    // A new method reference is made only on first composition or when the view
                    // model instance changed. Otherwise SubscribeScreen gets the same reference as
                    // before.
                    if (optionViewModelChanged || onOptionSelected === empty) {
                        val reference = UnaryFunctionReference(
                            1, optionViewModel, TracxPlusSubscribeViewModel::class.java, "onPurchaseOptionSelected",
                            "onPurchaseOptionSelected(Lnu/veldezo/event_core/data/model/TracxPlusPurchaseOption;)V",
                            0, 24
                        )
                        impl.updateRemembered(reference)
                        onOptionSelected = reference
                    }
                    // Remembered values come back as Any, so each is cast to FunctionHandle here.
                    // The callbacks are cast again to UnaryFunction or NullaryFunction before the
                    // call.
                    val optionSelectedHandle = onOptionSelected as FunctionHandle
                    impl.endGroup(false)

                    val buyViewModel = viewModelDelegate.value as TracxPlusSubscribeViewModel
                    impl.startGroup(5004770)
                    val buyViewModelChanged = impl.hasChanged(buyViewModel)
                    var onBuy = impl.remembered()
                    if (buyViewModelChanged || onBuy === empty) {
                        onBuy = NullaryFunctionReference(
                            0, buyViewModel, TracxPlusSubscribeViewModel::class.java, "buyProduct", "buyProduct()V", 0, 8
                        )
                        impl.updateRemembered(onBuy)
                    }
                    val buyHandle = onBuy as FunctionHandle
                    impl.endGroup(false)

                    val getViewModel = viewModelDelegate.value as TracxPlusSubscribeViewModel
                    impl.startGroup(5004770)
                    val getViewModelChanged = impl.hasChanged(getViewModel)
                    var onGetTracxPlus = impl.remembered()
                    if (getViewModelChanged || onGetTracxPlus === empty) {
                        onGetTracxPlus = NullaryFunctionReference(
                            0, getViewModel, TracxPlusSubscribeViewModel::class.java, "onGetTracxPlusClicked",
                            "onGetTracxPlusClicked()V", 0, 9
                        )
                        impl.updateRemembered(onGetTracxPlus)
                    }
                    val getTracxPlusHandle = onGetTracxPlus as FunctionHandle
                    impl.endGroup(false)

                    val bottomSheetVisible = state.bottomSheetVisible
                    val toggleViewModel = viewModelDelegate.value as TracxPlusSubscribeViewModel
                    impl.startGroup(5004770)
                    val toggleViewModelChanged = impl.hasChanged(toggleViewModel)
                    var onToggle = impl.remembered()
                    if (toggleViewModelChanged || onToggle === empty) {
                        onToggle = UnaryFunctionReference(
                            1, toggleViewModel, TracxPlusSubscribeViewModel::class.java,
                            "togglePurchaseOptionsBottomSheetVisibility",
                            "togglePurchaseOptionsBottomSheetVisibility(Z)V", 0, 25
                        )
                        impl.updateRemembered(onToggle)
                    }
                    val toggleHandle = onToggle as FunctionHandle
                    impl.endGroup(false)

                    impl.startGroup(5004770)
                    val fragmentChanged = impl.hasChanged(fragment)
                    var onLearnMore = impl.remembered()
                    // Keyed on the fragment rather than a view model, because the learn-more
                    // target is a fragment method.
                    if (fragmentChanged || onLearnMore === empty) {
                        val reference = NullaryFunctionReference(
                            0, fragment, TracxPlusSubscribeFragment::class.java, "navigateToTracxPlusLearnMore",
                            "navigateToTracxPlusLearnMore()V", 0, 10
                        )
                        impl.updateRemembered(reference)
                        onLearnMore = reference
                    }
                    val learnMoreHandle = onLearnMore as FunctionHandle
                    impl.endGroup(false)

                    val onOptionSelectedFunction = optionSelectedHandle as UnaryFunction
                    val onBuyFunction = buyHandle as NullaryFunction
                    val onToggleFunction = toggleHandle as UnaryFunction
                    impl.startGroup(5004770)
                    val fragmentChangedAgain = impl.hasChanged(fragment)
                    var onFragmentAction = impl.remembered()
                    if (fragmentChangedAgain || onFragmentAction === empty) {
                        // Also keyed on the fragment. Its action is created with the fragment as
                        // the FragmentAction target.
                        onFragmentAction = FragmentAction(11, fragment)
                        impl.updateRemembered(onFragmentAction)
                    }
                    val fragmentActionFunction = onFragmentAction as NullaryFunction
                    impl.endGroup(false)
                    val onGetTracxPlusFunction = getTracxPlusHandle as NullaryFunction
                    val onLearnMoreFunction = learnMoreHandle as NullaryFunction
                    // The purchase options, the selection and the bottom-sheet visibility come
                    // from state. flag is passed through unchanged.
                    SubscribeScreen.content(
                        null, purchaseOptions, selectedOption, onOptionSelectedFunction, onBuyFunction, flag,
                        bottomSheetVisible, onToggleFunction, fragmentActionFunction, onGetTracxPlusFunction,
                        onLearnMoreFunction, impl, 0, 0
                    )
                }
                return Unit
            }
        }
    }
}
