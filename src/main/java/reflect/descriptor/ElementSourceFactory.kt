/*
 * Singleton source factory that wraps each Java element, unchanged, in an ElementSource.
 */
package reflect.descriptor

import reflection.ReflectElement
import source.JavaSourceElement
import source.SourceElementFactory
import structure.JavaElement

/**
 * The factory of element sources, by just wrapping passed element.
 */
public object ElementSourceFactory : SourceElementFactory {
    override fun createSource(javaElement: JavaElement): JavaSourceElement {
        // Only reflection-backed elements are accepted; any other JavaElement makes this cast
        // throw ClassCastException.
        return ElementSource(javaElement as ReflectElement)
    }

    public class ElementSource(override val javaElement: ReflectElement) : JavaSourceElement {
        override fun toString(): String {
            return ElementSource::class.java.name + ": " + javaElement
        }

        override fun onDispose() { }
    }
}
