package builtins

import names.QualifiedName

/** Names of Kotlin's built-in declarations. */
object BuiltInNames {
    @JvmField
    val PACKAGE_NAME = QualifiedName("kotlin")
}
