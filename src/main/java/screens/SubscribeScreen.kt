/*
 * Lays out the Tracx+ offer as a padded column: a title and text, then either the purchase options
 * with buy and close buttons or a single get button, followed in both cases by learn-more and
 * close buttons. Each tap only calls the callback it was given. The caller keeps the selected
 * option and whether the options show, and changes them by composing again with new arguments.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.TracxPlusPurchaseOption

/** The Tracx+ offer: get it (the purchase options, pick one, buy), learn more, or close. */
object SubscribeScreen {
    /**
     * The screen in compiled form: [modifier] (null: none), the options, the one picked and its callbacks, whether
     * buying is possible, whether the options show, the composer, the changed flags and the default mask last.
     */
    fun content(
        modifier: Modifier?, purchaseOptions: List<TracxPlusPurchaseOption>, selectedOption: TracxPlusPurchaseOption?,
        onOptionSelected: (Any?) -> Unit, onBuy: () -> Unit, buyEnabled: Boolean, bottomSheetVisible: Boolean,
        onToggleOptions: (Any?) -> Unit, onClose: () -> Unit, onGetTracxPlus: () -> Unit, onLearnMore: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // The layout is held as a composable lambda so it can run with the composer and changed
        // flags the compiled caller passes in; a null modifier falls back to the bare Modifier
        // before the 16 dp padding.
        val body: @Composable () -> Unit = {
            Column((modifier ?: Modifier).padding(16.dp)) {
                Text(stringResource(R.string.tracxplus_title_loading), style = MaterialTheme.typography.h5)
                Text(stringResource(R.string.tracxplus_subscribe_text))
                // bottomSheetVisible picks the branch: true shows the options with buy and close,
                // false shows only the get button.
                if (bottomSheetVisible) {
                    // With no options only this notice shows, yet the buy button below still
                    // appears, enabled as buyEnabled says.
                    if (purchaseOptions.isEmpty()) Text(stringResource(R.string.tracxplus_no_purchase_options))
                    purchaseOptions.forEach { option ->
                        TextButton(onClick = { onOptionSelected(option) }) {
                            // The picked option is found by equality with selectedOption and gets
                            // a check mark before its product id; a null selection marks none.
                            Text(if (option == selectedOption) "✓ ${option.productId}" else option.productId)
                        }
                    }
                    Button(onClick = onBuy, enabled = buyEnabled) { Text(stringResource(R.string.tracxplus_buy)) }
                    // Passes false to onToggleOptions so the caller can hide the options; the
                    // close at the bottom calls onClose instead.
                    TextButton(onClick = { onToggleOptions(false) }) { Text(stringResource(R.string.tracxplus_close)) }
                } else {
                    Button(onClick = onGetTracxPlus) { Text(stringResource(R.string.tracxplus_get)) }
                }
                TextButton(onClick = onLearnMore) { Text(stringResource(R.string.tracxplus_learn_more)) }
                TextButton(onClick = onClose) { Text(stringResource(R.string.tracxplus_close)) }
            }
        }
        // The unchecked cast calls the lambda in its compiled form, handing it this call's
        // composer and changed flags.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
