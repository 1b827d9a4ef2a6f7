package injection

/**
 * Builds components (R8-merged builders; kind 11 is the ViewModel component's builder over the
 * application component and the activity-retained component).
 */
class ComponentFactory(val kind: Int, val applicationComponent: Any, val componentImpl: Any)
