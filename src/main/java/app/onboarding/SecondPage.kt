package app.onboarding

/** The intro's second page. */
data object SecondPage : OnboardingPage()
