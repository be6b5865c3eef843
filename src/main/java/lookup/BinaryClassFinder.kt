/*
 * Lookup contract giving a resource stream for a package, and a result for a class found either by
 * its id or by its Java form.
 */
package lookup

import java.io.InputStream
import names.ClassIdentifier
import names.QualifiedName
import reflect.descriptor.RuntimeKotlinClass
import structure.JavaClass

/** Finds compiled Kotlin classes and the resources of built-in packages. */
interface BinaryClassFinder {
    fun openResourceStream(packageFqName: QualifiedName): InputStream?

    fun findClass(classId: ClassIdentifier): Result?

    fun findClassByJavaClass(javaClass: JavaClass): Result?

    sealed class Result {
        // A hit wraps the runtime class that was found; each lookup may also return null.
        class Found(val kotlinClass: RuntimeKotlinClass) : Result()
    }
}
