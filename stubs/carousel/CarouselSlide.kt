// Stand-in for the Close chat SDK's carousel slide (not served): the slide at its position in the carousel.
package carousel

class CarouselSlide(@JvmField val slide: Slide) {
    class Slide(private val index: Int) {
        fun position(): Int = index
    }
}
