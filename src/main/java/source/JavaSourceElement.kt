package source

import element.SourceElement
import structure.JavaElement

/** A source element backed by a Java element. */
interface JavaSourceElement : SourceElement {
    val javaElement: JavaElement
}

/** Makes the source element of a Java element. */
interface SourceElementFactory {
    fun createSource(javaElement: JavaElement): JavaSourceElement
}
