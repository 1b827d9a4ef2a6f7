package windowinsets

/** The screens' system-bar insets listener under its other name. */
typealias FragmentInsetsListener = insets.FragmentInsetsListener
