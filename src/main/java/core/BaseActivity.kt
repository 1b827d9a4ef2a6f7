package core

import androidx.appcompat.app.AppCompatActivity

/** Base of the sign-in module's activities. */
open class BaseActivity : AppCompatActivity() {
    /** The banner the screen's errors show in. */
    val messageBanner by lazy { MessageBanner(this) }
}
