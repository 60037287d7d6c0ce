/*
 * Wraps Files.setAttribute as a four-argument throwing function taking a path, an attribute name,
 * a value and link options, and returns the path that Files.setAttribute gives back.
 */
package app.files.nio;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

import function.ThrowingFunction;
import function.ThrowingQuadFunction;
import function.ThrowingQuadFunctions;

public final class AttributeSetter implements ThrowingQuadFunction {
  @Override
  public ThrowingQuadFunction andThenThrowing(ThrowingFunction after) {
    return ThrowingQuadFunctions.andThenThrowing(this, after);
  }

  @Override
  public final Object apply(Object path, Object attribute, Object value, Object options)
      throws IOException {
    // The value passes through uncast, and the options must already be packed into one LinkOption
    // array.
    return Files.setAttribute((Path) path, (String) attribute, value, (LinkOption[]) options);
  }
}
