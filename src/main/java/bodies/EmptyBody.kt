package bodies

import io.ktor.client.utils.EmptyContent

/** ktor's empty request body. */
object EmptyBody {
    val instance = EmptyContent
}
