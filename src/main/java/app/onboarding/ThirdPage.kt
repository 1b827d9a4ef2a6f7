package app.onboarding

/** The intro's third page. */
data object ThirdPage : OnboardingPage()
