package j4

/** Navigation's NavController under its obfuscated name: j() is its graph, h() its currentBackStackEntry. */
typealias G_2 = androidx.navigation.NavController

fun androidx.navigation.NavController.j(): androidx.navigation.NavGraph = graph

fun androidx.navigation.NavController.h(): androidx.navigation.NavBackStackEntry? = currentBackStackEntry
