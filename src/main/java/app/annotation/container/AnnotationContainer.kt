/*
 * Records annotations and a raw-mode flag as a visitor, then replays them onto another visitor,
 * ending that visitor afterwards.
 */
package app.annotation.container

import app.annotation.Annotation
import app.annotation.AnnotationVisitor
import app.annotation.visitor.AbstractAnnotationVisitor
import app.annotation.api.acceptor.AnnotationAcceptor

import com.common.decrypt_string

class AnnotationContainer : AbstractAnnotationVisitor(), AnnotationAcceptor {

    /**
     * Kept in insertion order, duplicates included, which is the order accept replays them.
     */
    val annotations = mutableListOf<Annotation>()

    var isRaw = false

    override fun addAnnotation(annotation: Annotation) {
        annotations.add(annotation)
    }


    override fun setRawMode(isRaw: Boolean) {
        this.isRaw = isRaw
    }

    /**
     * Replays the collected raw flag and annotations onto [visitor], then ends it.
     */
    override fun accept(visitor: AnnotationVisitor) {
        // Any other visitor type gets an IllegalArgumentException before anything is sent to it.
        if (visitor !is AbstractAnnotationVisitor) {
            throw java.lang.IllegalArgumentException(decrypt_string.decrypt(intArrayOf(8230, 96, 71, 79, 74, 67, 66, 6, 84, 67,
                    87, 83, 79, 84, 67, 75, 67, 72, 82, 8)))
        }
        // Set first, so the target has the mode before receiving any annotation.
        visitor.setRawMode(isRaw)
        annotations.forEach {
            visitor.addAnnotation(it)
        }
        visitor.visitEnd()
    }
}
