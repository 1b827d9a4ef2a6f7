/*
 * Starts a new extras set holding a copy of another set's entries.
 */
package viewmodel.extras

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) :
    CreationExtras() {
    init {
        extras += initialExtras.extras
    }
}
