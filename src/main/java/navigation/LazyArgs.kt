package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The fragment's navigation arguments, read when first used. */
fun Fragment.lazyArgs(): Lazy<Bundle> = lazy { requireArguments() }
