package helpers

import androidx.fragment.app.Fragment
import network.ApiClient

/** The app's API client, for a fragment's property delegate. */
@Suppress("UnusedReceiverParameter")
fun Fragment.apiClient() = lazy { ApiClient }
