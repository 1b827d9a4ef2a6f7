package ui

/** Material's alert dialog builder under its renamed name. */
typealias AlertDialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder
