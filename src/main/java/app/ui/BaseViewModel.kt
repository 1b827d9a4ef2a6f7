package app.ui

/** The view models' base under its other name. */
typealias BaseViewModel = base.BaseViewModel
