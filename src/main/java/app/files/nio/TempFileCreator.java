/*
 * Creates an empty temporary file inside the given directory through Files.createTempFile and
 * returns the new path.
 */
package app.files.nio;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

import function.ThrowingFunction;
import function.ThrowingQuadFunction;
import function.ThrowingQuadFunctions;

public final class TempFileCreator implements ThrowingQuadFunction {
  @Override
  public ThrowingQuadFunction andThenThrowing(ThrowingFunction after) {
    return ThrowingQuadFunctions.andThenThrowing(this, after);
  }

  @Override
  public final Object apply(Object dir, Object prefix, Object suffix, Object attributes)
      throws IOException {
    // A null suffix makes the library use ".tmp". The file is not deleted automatically, so
    // removing it is up to the caller.
    return Files.createTempFile(
        (Path) dir, (String) prefix, (String) suffix, (FileAttribute[]) attributes);
  }
}
