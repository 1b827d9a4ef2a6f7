package dialog

/** Texts of the app's dialogs: a button label made of two texts around [separator] (the participant sheet's "proof/ID"). */
object DialogUtils {
    fun join(first: String, separator: String, second: String): String = first + separator + second
}
