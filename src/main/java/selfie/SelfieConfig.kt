package selfie

/** The selfie screen's analytics tracker under the name SelfieViewModel gives it (SwitchingProvider case 54 builds a SelfieSource). */
typealias SelfieConfig = SelfieSource
