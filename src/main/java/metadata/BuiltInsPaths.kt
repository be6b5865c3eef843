package metadata

import java.io.InputStream
import names.QualifiedName

/** Where the serialized built-in declarations of a package lie among the resources. */
object BuiltInsPaths {
    /** kotlin.collections gives kotlin/collections/collections.kotlin_builtins. */
    fun filePath(packageFqName: QualifiedName): String {
        val name = packageFqName.asString()
        val shortName = if (name.isEmpty()) "default-package" else name.substringAfterLast('.')
        return name.replace('.', '/') + "/" + shortName + ".kotlin_builtins"
    }
}

/** Reads resources through the class loader that loaded this class. */
class BuiltInsResourceLoader {
    fun loadResource(path: String): InputStream? =
        javaClass.classLoader?.getResourceAsStream(path) ?: ClassLoader.getSystemResourceAsStream(path)
}
