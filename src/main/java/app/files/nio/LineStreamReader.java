/*
 * Adapts Files.lines to the two-argument throwing function shape and returns a lazily read Stream
 * of the file's lines in the given charset.
 */
package app.files.nio;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BiFunction;

import function.ThrowingBiFunction;
import function.ThrowingBiFunctions;
import function.ThrowingFunction;

public final class LineStreamReader implements ThrowingBiFunction {
  @Override
  public ThrowingBiFunction andThenThrowing(ThrowingFunction after) {
    return ThrowingBiFunctions.andThenThrowing(this, after);
  }

  @Override
  public final Object apply(Object path, Object charset) throws IOException {
    // The stream keeps the file open until it is closed, so callers should use try-with-resources.
    // Decoding errors surface as UncheckedIOException while the stream is traversed.
    return Files.lines((Path) path, (Charset) charset);
  }

  @Override
  public BiFunction asBiFunction() {
    return ThrowingBiFunctions.asBiFunction(this);
  }
}
