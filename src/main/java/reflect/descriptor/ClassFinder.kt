/*
 * Turns class identifiers and Java class structures into dotted binary names and loads them
 * through the given class loader. A loaded class is wrapped by RuntimeKotlinClass.Factory into a
 * Found result. Built-ins metadata streams are served only for packages under
 * BuiltInNames.PACKAGE_NAME.
 */
package reflect.descriptor

import builtins.BuiltInNames
import lookup.BinaryClassFinder
import metadata.BuiltInsPaths
import metadata.BuiltInsResourceLoader
import names.ClassIdentifier
import names.QualifiedName
import structure.JavaClass
import util.ToastUtils
import java.io.InputStream

/**
 * Finds Kotlin binary classes through the given class loader.
 */
public class ClassFinder(private val classLoader: ClassLoader) : BinaryClassFinder {
    private val resourceReader = BuiltInsResourceLoader()

    override fun openResourceStream(packageFqName: QualifiedName): InputStream? {
        // Other packages get null, so the resource loader is never asked for them.
        if (!packageFqName.startsWith(BuiltInNames.PACKAGE_NAME)) return null
        return resourceReader.loadResource(BuiltInsPaths.filePath(packageFqName))
    }

    override fun findClass(classId: ClassIdentifier): BinaryClassFinder.Result? {
        // Nested classes are separated by '$' in binary class names
        val classFileBinaryClassName = classId.relativeClassName.asString().replace('.', '$')

        // Example: package a.b with relative name Outer.Inner gives a.b.Outer$Inner, while in the
        // root package it is just Outer$Inner.
        val expectedInternalName = if (classId.packageFqName.isRoot())
            classFileBinaryClassName
        else
            classId.packageFqName.toString() + '.' + classFileBinaryClassName

        return findClass(expectedInternalName)
    }

    override fun findClassByJavaClass(javaClass: JavaClass): BinaryClassFinder.Result? {
        // A Java class with no qualified name yields null.
        val internalName = javaClass.fqName?.asString() ?: return null
        return findClass(internalName)
    }

    /**
     * Null from either the load step or the factory step yields null rather than a Found result.
     */
    fun findClass(internalName: String): BinaryClassFinder.Result? {
        val clazz = ToastUtils.tryLoadClass(classLoader, internalName)?.let {
            RuntimeKotlinClass.Factory.create(it)
        }
        return clazz?.let { BinaryClassFinder.Result.Found(it) }
    }
}
