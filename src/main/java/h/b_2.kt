package h

/**
 * activity-compose's BackHandler callback under its R8 name: an anonymous OnBackPressedCallback, which has no name
 * of its own to alias, so it is named by its class.
 */
typealias b_2 = androidx.activity.OnBackPressedCallback
