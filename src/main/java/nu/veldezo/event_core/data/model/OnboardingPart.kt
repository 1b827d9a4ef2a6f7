package nu.veldezo.event_core.data.model

/** How far the onboarding went, kept in the profile's event settings under "onboarded" (J_2 kind 15 sets Second). */
enum class OnboardingPart { Second }
