package androidx.compose.material

import androidx.compose.ui.text.TextStyle

/** material's Typography under its obfuscated name; its styles by their obfuscated field names, in declaration order. */
typealias T1_2 = Typography

/** h4 */
val Typography.d: TextStyle
    get() = h4

/** subtitle1 */
val Typography.g: TextStyle
    get() = subtitle1

/** body2 */
val Typography.j: TextStyle
    get() = body2

/** caption */
val Typography.l: TextStyle
    get() = caption
