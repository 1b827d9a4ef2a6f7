package app.onboarding

/** A page of the intro pager. */
sealed class OnboardingPage
