package di

/** The sign-in screens' Koin component. */
typealias DependencyComponent = org.koin.core.component.KoinComponent
