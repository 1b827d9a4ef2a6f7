/*
 * Copies all values of one ktor StringValuesBuilder into another with a static call, returning the
 * target builder.
 */
package headersupport

import io.ktor.util.StringValuesBuilder
import io.ktor.util.appendAll as ktorAppendAll

/** ktor's StringValuesBuilder.appendAll under a renamed facade. */
object HeaderCopying {
    @JvmStatic
    fun appendAll(target: StringValuesBuilder, source: StringValuesBuilder): StringValuesBuilder = target.ktorAppendAll(source)
}
