package bindings

import android.view.View

/** View binding of a notification card: the card, its icon and its action (an image or a button, per holder). */
class VerificationCodeBinding(@JvmField val card: View, @JvmField val icon: View, @JvmField val action: View)
