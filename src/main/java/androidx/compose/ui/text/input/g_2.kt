/*
 * Gives the text-input edit command classes short aliases; in this package f_2 and h_2 don't clash
 * with the text package's own.
 */
package androidx.compose.ui.text.input

/** The edit commands under their R8 names. */
typealias g_2 = EditCommand
typealias a_2 = CommitTextCommand
typealias r_2 = SetComposingTextCommand
typealias q_2 = SetComposingRegionCommand
typealias e_2 = DeleteSurroundingTextCommand
typealias f_2 = DeleteSurroundingTextInCodePointsCommand
typealias s_2 = SetSelectionCommand
typealias h_2 = FinishComposingTextCommand
typealias d_2 = DeleteAllCommand
