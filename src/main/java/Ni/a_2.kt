package Ni

import androidx.activity.result.ActivityResultCallback

/**
 * Activity-result callbacks (an R8 lambda group; [kind] picks the lambda, [target] its receiver).
 * Only kind 9, RegisterActivity's, is referenced; its body is not in the repo and nothing launches it.
 */
class a_2(val kind: Int, val target: Any?) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) = Unit
}
