package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity-result contracts under their relocated, merged name: [kind] picks the real contract
 * (4 = StartActivityForResult; kinds not called from built code are not mapped yet).
 */
@Suppress("UNCHECKED_CAST")
class d0_2(val kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val contract = when (kind) {
        4 -> ActivityResultContracts.StartActivityForResult()
        else -> throw IllegalArgumentException("contract kind $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
