package app.annotation.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import app.annotation.Annotation;
import app.annotation.AnnotationVisitor;

import org.junit.Test;

/** Collected annotations are replayed in order onto a visitor, raw flag first. */
public class AnnotationContainerTest {

    @Test
    public void replaysRawFlagAndAnnotationsInOrder() {
        AnnotationContainer container = new AnnotationContainer();
        container.setRawMode(true);
        container.addAnnotation(new Annotation("Lkotlin/Metadata;", java.util.Collections.emptyMap()));
        container.addAnnotation(new Annotation("Ljava/lang/Deprecated;", java.util.Collections.emptyMap()));
        AnnotationContainer target = new AnnotationContainer();

        // accept replays onto another container: the raw flag and both annotations in insertion
        // order, so Deprecated stays at index 1.
        container.accept(target);

        assertTrue(target.isRaw());
        assertEquals(2, target.getAnnotations().size());
        assertEquals("Ljava/lang/Deprecated;", target.getAnnotations().get(1).getDescriptor());
    }

    /**
     * accept only takes an AnnotationContainer. Any other visitor, however complete, is refused
     * with IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void otherVisitorsAreRefused() {
        final List<Annotation> seen = new ArrayList<>();
        new AnnotationContainer().accept(new AnnotationVisitor() {
            @Override
            public void setRawMode(boolean isRaw) {
            }

            @Override
            public void addAnnotation(Annotation annotation) {
                seen.add(annotation);
            }

            @Override
            public void visitEnd() {
            }
        });
    }
}
