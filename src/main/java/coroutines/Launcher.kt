package coroutines

/** kotlinx.coroutines' launch in its compiled default-arguments form, as the settings lists name it. */
typealias Launcher = Launchers
