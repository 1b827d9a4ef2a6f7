package common

import profile.QrCodeItem

/** A merged item test over a screen's items; [kind] 18: the profile's QR code item (taken out before a new one goes first). */
class ItemOrdering(val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = item is QrCodeItem
}
