package client

/** The navigation controller under its renamed name (a screen's lazily found controller). */
typealias ApiClient = androidx.navigation.NavController
