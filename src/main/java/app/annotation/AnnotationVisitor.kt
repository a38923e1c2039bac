package app.annotation

/**
 * Receives the annotations of one element; visitEnd closes the element.
 */
interface AnnotationVisitor {
    fun setRawMode(isRaw: Boolean)

    fun addAnnotation(annotation: Annotation)

    /**
     * After this call the element is closed, so no further annotations should be added to it.
     */
    fun visitEnd()
}
