/*
 * Writes an Iterable of lines to a path in UTF-8 through Files.write and returns the path.
 */
package app.files.nio;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

import function.ThrowingFunction;
import function.ThrowingTriFunction;
import function.ThrowingTriFunctions;

public final class LinesWriter implements ThrowingTriFunction {
  @Override
  public ThrowingTriFunction andThenThrowing(ThrowingFunction after) {
    return ThrowingTriFunctions.andThenThrowing(this, after);
  }

  @Override
  public final Object apply(Object path, Object lines, Object options) throws IOException {
    // The options arrive as one array, and an empty array means the file is created or an existing
    // one truncated.
    return Files.write((Path) path, (Iterable) lines, (OpenOption[]) options);
  }
}
