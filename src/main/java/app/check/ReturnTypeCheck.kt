/*
 * Checks that a function's declared return type equals the type the given TypeSelector picks from
 * Utils.typesOf of that function, and reports through Descriptions with the text "must return"
 * plus the expected type name.
 */
package app.check

import descriptions.Descriptions
import functions.TypeSelector
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor as f_2
import utils.Utils

abstract class ReturnTypeCheck(
    returnTypeName: String,
    val converter: TypeSelector
) : BaseExtensionFunctionCheck {

    private val description = "must return $returnTypeName"

    final override fun getDescription() = description

    final override fun check(extendedFunction: f_2): Boolean {
        return extendedFunction.returnType == converter.invoke(Utils.typesOf(extendedFunction))
    }

    final override fun invoke(extendedFunction: f_2): String? {
        return Descriptions.describe(this, extendedFunction)
    }
}
