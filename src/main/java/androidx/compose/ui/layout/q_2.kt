package androidx.compose.ui.layout

/** LayoutCoordinates under its R8 name ([AlignmentLine] as m_2). */
typealias q_2 = LayoutCoordinates
typealias m_2 = AlignmentLine

/** LayoutCoordinatesKt under its R8 name: g findRootCoordinates. */
object r_2 {
    fun g(coordinates: q_2): q_2 = coordinates.findRootCoordinates()
}
