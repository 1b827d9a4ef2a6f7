/*
 * Converts deserialization inputs in one of three ways picked by id. Ids 0 and 1 treat the input
 * as an integer index passed with the name resolver to c_2.k, and any other id treats it as a
 * TypeMessage resolved against the type table. Each branch reads context.deserializationContext at
 * call time, so that context must be set before invoke runs. Casts throw ClassCastException when
 * the input or context parts have another type.
 */
package reflect.mapping

import com.bumptech.glide.c_2
import deserialization.DeserializationContext
import descriptors.AliasDescriptor
import descriptors.ClassLookup
import functions.Transform
import metadata.NameResolver
import protos.TypeMessage
import tables.TypeTable
import typeutil.TypeTableSupport

class ClassIdResolver(val id: Int, val context: ContextOwner) : Transform {

    override fun invoke(o: Any?): Any? {
        return when (id) {
            // When flag c on the looked-up value is set, components.resolveClass handles it;
            // otherwise ClassLookup.find searches the module.
            0 -> {
                val index = (o as Number).toInt()
                val deserialization = this.context.deserializationContext as DeserializationContext
                val nameResolver = deserialization.nameResolver as NameResolver
                val components = deserialization.components as DeserializationComponents
                val classId = c_2.k(nameResolver, index)
                if (classId.c) components.resolveClass(
                    classId,
                ) else ClassLookup.find(
                    components.module,
                    classId,
                )
            }
            // Returns a value only for an AliasDescriptor found in the module. Values with c set,
            // and any other kind of result, give null.
            1 -> {
                val index = (o as Number).toInt()
                val deserialization = this.context.deserializationContext as DeserializationContext
                val classId = c_2.k(deserialization.nameResolver as NameResolver, index)
                if (!classId.c) {
                    val module = (deserialization.components as DeserializationComponents).module
                    val classifier = ClassLookup.find(module, classId)
                    if (classifier is AliasDescriptor) {
                        return classifier
                    }
                }
                null
            }
            else -> {
                // Every id other than 0 or 1, negatives included, reaches this branch.
                val type = o as TypeMessage
                TypeTableSupport.resolve(
                    type,
                    (this.context.deserializationContext as DeserializationContext).typeTable as TypeTable,
                )
            }
        }
    }

}
