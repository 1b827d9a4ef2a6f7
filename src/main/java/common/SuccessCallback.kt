package common

/** Called once a change went through (J_2 kind 14: the profile made private). */
fun interface SuccessCallback {
    fun onSuccess()
}
