package alerts

/** The app's dialog builder (setIcon with a tint) under the name the participant sheet's handler uses. */
typealias EventDialogBuilder = dialog.DialogBuilder
