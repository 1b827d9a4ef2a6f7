package navargs

/** Navigation's lazy arguments under another name. */
typealias ArgsLazy<Args> = androidx.navigation.NavArgsLazy<Args>
