package app.onboarding

/** The intro's first page. */
data object FirstPage : OnboardingPage()
