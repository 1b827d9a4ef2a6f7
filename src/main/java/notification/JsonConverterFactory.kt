package notification

import androidx.lifecycle.ViewModel
import pool.ObjectPoolFactory

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class JsonConverterFactory(
    val objectPoolFactory: ObjectPoolFactory,
) : ViewModel()
