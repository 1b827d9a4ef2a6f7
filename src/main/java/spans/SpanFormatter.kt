package spans

import android.text.SpannableStringBuilder

/** String.format for spanned text: replaces %1$s, %2$s, ... in [format] by [args], keeping their spans. */
object SpanFormatter {
    fun format(format: CharSequence, vararg args: CharSequence): CharSequence {
        val out = SpannableStringBuilder(format)
        args.forEachIndexed { i, arg ->
            val token = "%${i + 1}\$s"
            val start = out.indexOf(token)
            if (start >= 0) out.replace(start, start + token.length, arg)
        }
        return out
    }
}
