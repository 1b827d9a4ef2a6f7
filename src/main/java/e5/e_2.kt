package e5

import coil3.network.ConnectivityChecker

/** coil's ConnectivityChecker under its obfuscated name: [a] is its ONLINE checker (always online). */
object e_2 {
    @JvmField
    val a: ConnectivityChecker = ConnectivityChecker.ONLINE
}
