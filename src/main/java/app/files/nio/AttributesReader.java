/*
 * Wraps Files.readAttributes as a three-argument throwing function in which the caller chooses the
 * attribute class, and the result is an attributes object of that class.
 */
package app.files.nio;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

import function.ThrowingFunction;
import function.ThrowingTriFunction;
import function.ThrowingTriFunctions;

public final class AttributesReader implements ThrowingTriFunction {
  @Override
  public ThrowingTriFunction andThenThrowing(ThrowingFunction after) {
    return ThrowingTriFunctions.andThenThrowing(this, after);
  }

  @Override
  public final Object apply(Object path, Object type, Object options) throws IOException {
    // The raw Class cast drops the generic type, so callers must cast the result themselves.
    return Files.readAttributes((Path) path, (Class) type, (LinkOption[]) options);
  }
}
