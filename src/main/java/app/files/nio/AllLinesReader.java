/*
 * Adapts Files.readAllLines to the two-argument throwing function shape, so a path and a charset
 * passed as plain Objects yield the whole file as a list of lines.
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

public final class AllLinesReader implements ThrowingBiFunction {
  @Override
  public ThrowingBiFunction andThenThrowing(ThrowingFunction after) {
    return ThrowingBiFunctions.andThenThrowing(this, after);
  }

  @Override
  public final Object apply(Object path, Object charset) throws IOException {
    // Arguments of the wrong type fail with ClassCastException, and the entire file is held in
    // memory at once.
    return Files.readAllLines((Path) path, (Charset) charset);
  }

  @Override
  public BiFunction asBiFunction() {
    return ThrowingBiFunctions.asBiFunction(this);
  }
}
