/*
 * Supplies one shared, stateless raw Function whose apply casts its argument to ExecutableElement
 * and returns it.
 */
package app.google.auto.common;

import java.util.function.Function;

import javax.lang.model.element.ExecutableElement;

public final class ExecutableElementMapper implements Function {
  public static final ExecutableElementMapper INSTANCE = new ExecutableElementMapper();

  @Override
  public final Object apply(Object e) {
      // Null passes the cast unchanged; any other non-ExecutableElement input throws
      // ClassCastException.
      return ((ExecutableElement)e);
  }
}
