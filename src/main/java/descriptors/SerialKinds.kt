package descriptors

import kotlinx.serialization.descriptors.SerialKind

/** kotlinx.serialization's serial kinds as the code names them. */
object SerialKinds {
    val CONTEXTUAL: SerialKind = SerialKind.CONTEXTUAL
}
