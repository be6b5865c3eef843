package reflect.descriptor

import element.SourceElement
import java.lang.annotation.Annotation

/**
 * Wraps an annotation as a source element.
 */
public class AnnotationHolder(public val annotation: Annotation) : SourceElement {
    /**
     * The only state is the annotation, so there is nothing to release.
     */
    override fun onDispose() {}
}
