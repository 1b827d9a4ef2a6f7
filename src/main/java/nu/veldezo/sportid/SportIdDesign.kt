package nu.veldezo.sportid

/** The two looks of the sign-in screens, picked by the theme attribute idDesign. */
enum class SportIdDesign { VELDEZO, MATERIAL }
