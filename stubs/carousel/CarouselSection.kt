// Stand-in for the Close chat SDK's carousel section (not served): its header, at its order among the sections.
package carousel

class CarouselSection(@JvmField val header: Header) {
    class Header(@JvmField val order: Int)
}
