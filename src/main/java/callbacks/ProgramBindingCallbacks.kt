package callbacks

/** The program sheet's binding callback (the view-binding delegate's onViewDestroyed, kind 5). */
typealias ProgramBindingCallbacks = ViewBindingCallback
