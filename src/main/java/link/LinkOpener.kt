package link

import android.content.Context

/** Compose's AndroidUriHandler: opens links from [context] (the library keeps its context private). */
class LinkOpener(val context: Context)
