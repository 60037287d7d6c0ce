/*
 * Writes an Iterable of lines to a path in the given charset through Files.write and returns the
 * path, with each line followed by the platform line separator.
 */
package app.files.nio;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

import function.ThrowingFunction;
import function.ThrowingQuadFunction;
import function.ThrowingQuadFunctions;

public final class CharsetLinesWriter implements ThrowingQuadFunction {
  @Override
  public ThrowingQuadFunction andThenThrowing(ThrowingFunction after) {
    return ThrowingQuadFunctions.andThenThrowing(this, after);
  }

  @Override
  public final Object apply(Object path, Object lines, Object charset, Object options)
      throws IOException {
    // With an empty options array, Files.write creates the file or truncates an existing one.
    return Files.write((Path) path, (Iterable) lines, (Charset) charset, (OpenOption[]) options);
  }
}
