package lifecycle

import androidx.collection.ArrayMap
import androidx.camera.core.impl.TagBundle

/** An empty CameraX tag bundle, for an image whose info carries no capture result ([kind] 12 is the only one built). */
class FallbackTagBundle(val kind: Int) : TagBundle(ArrayMap())
