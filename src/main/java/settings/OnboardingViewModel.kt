package settings

/** The start-up view model (the timeline's onboarding view model) under the name J_2 (kind 15) imports. */
typealias OnboardingViewModel = app.main.tasks.StartupViewModel
