package app.annotation.visitor

import app.annotation.AnnotationVisitor

/**
 * Base for visitors that keep what they are given; ending a visit needs no work by default.
 */
abstract class AbstractAnnotationVisitor : AnnotationVisitor {
    /**
     * Subclasses override this only when they must act once an element closes.
     */
    override fun visitEnd() {
    }
}
