/*
 * Holds the content type and two values that DispatchFunction kind 0 registers together.
 */
package Ad

import Hd.e_2
import Hd.f_2
import Nd.h_2

class ContentConfig(
    val client: h_2?,
    val contentTypeToSend: e_2,
    val converter: f_2?,
)
