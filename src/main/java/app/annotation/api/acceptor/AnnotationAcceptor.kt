package app.annotation.api.acceptor

import app.annotation.AnnotationVisitor

/**
 * Something that can replay its annotations onto a visitor.
 */
interface AnnotationAcceptor {
    /**
     * The acceptor drives the calls and the visitor only receives them, in the order the acceptor
     * chooses.
     */
    fun accept(visitor: AnnotationVisitor)
}
