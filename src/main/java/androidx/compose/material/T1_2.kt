package androidx.compose.material

import androidx.compose.ui.text.TextStyle

/** material's Typography under its obfuscated name; its styles by their obfuscated field names, in declaration order. */
typealias T1_2 = Typography

/** h4 */
val Typography.d: TextStyle
    get() = h4
