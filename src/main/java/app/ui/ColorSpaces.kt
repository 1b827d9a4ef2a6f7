/*
 * Maps two specific c_2 values to Android's BT.2020 HLG and PQ color spaces, returning null
 * otherwise.
 */
package app.ui

import android.graphics.ColorSpace
import i1.c_2

object ColorSpaces {
  @JvmStatic
  fun c_2.toColorSpace(): ColorSpace? {
    return when (this) {
      i1.d_2.v -> ColorSpace.get( ColorSpace.Named.BT2020_HLG)
      i1.d_2.w -> ColorSpace.get( ColorSpace.Named.BT2020_PQ)
      else -> null
    }
  }
}
