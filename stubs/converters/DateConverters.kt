// The chat SDK's date converter stand-in (DateConverter.kt beside this file) under the name J_2 (kind 18) imports.
package converters

typealias DateConverters = DateConverter
