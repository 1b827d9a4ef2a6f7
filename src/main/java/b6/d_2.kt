package b6

/**
 * An obfuscated holder of a padding (J_2 kind 2 animates to its [b]'s [Padding.b] over 500 ms); its library
 * could not be identified from its one use, so it holds only what that use reads.
 */
class d_2(val b: Padding) {
    /** The padding, in pixels. */
    class Padding(val b: Float)
}
