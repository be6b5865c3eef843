package names

/** A dot-separated qualified name; the empty name is the root package. */
class QualifiedName(private val fqName: String) {
    fun asString(): String = fqName

    fun isRoot(): Boolean = fqName.isEmpty()

    /** Whether other is this name or one of its leading segments. */
    fun startsWith(other: QualifiedName): Boolean =
        other.isRoot() || fqName == other.fqName || fqName.startsWith(other.fqName + ".")

    override fun toString(): String = fqName
}

/** A class by its package and its name relative to the package (Outer.Inner). */
class ClassIdentifier(val packageFqName: QualifiedName, val relativeClassName: QualifiedName)
