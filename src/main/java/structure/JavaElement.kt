package structure

import names.QualifiedName

/** An element of Java code. */
interface JavaElement

/** A Java class; fqName is null for a class without a qualified name. */
interface JavaClass : JavaElement {
    val fqName: QualifiedName?
}
