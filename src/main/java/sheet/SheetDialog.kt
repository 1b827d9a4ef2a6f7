package sheet

/** Material's BottomSheetDialog under its other name. */
typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
