package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity-result contracts under their relocated, merged name: [kind] picks the real contract
 * (1 = RequestPermission, 2 = RequestMultiplePermissions, 3 = GetContent, 4 = StartActivityForResult, 6 = TakePicture; kinds not called from built
 * code are not mapped yet).
 */
@Suppress("UNCHECKED_CAST")
class d0_2(val kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val contract = when (kind) {
        1 -> ActivityResultContracts.RequestPermission()
        2 -> ActivityResultContracts.RequestMultiplePermissions()
        3 -> ActivityResultContracts.GetContent()
        4 -> ActivityResultContracts.StartActivityForResult()
        6 -> ActivityResultContracts.TakePicture()
        else -> throw IllegalArgumentException("contract kind $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?): ActivityResultContract.SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
