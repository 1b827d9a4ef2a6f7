package coroutines

/** kotlinx.coroutines' launch in its compiled default-arguments form, as the password screen names it. */
typealias CoroutineLauncher = Launchers
