package viewmodel

/** The view models' base under the name the events list's view model uses. */
typealias SportsViewModelBase = base.BaseViewModel
