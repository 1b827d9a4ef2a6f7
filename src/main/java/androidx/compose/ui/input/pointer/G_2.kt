package androidx.compose.ui.input.pointer

/** The pointer input handler coroutine (private in the library) under its R8 name, as the scope it implements. */
typealias G_2 = AwaitPointerEventScope
