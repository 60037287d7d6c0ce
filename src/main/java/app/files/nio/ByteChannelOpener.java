/*
 * Opens a SeekableByteChannel through the varargs Files.newByteChannel overload, with the open
 * options packed into a single array argument.
 */
package app.files.nio;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.util.function.BiFunction;

import function.ThrowingBiFunction;
import function.ThrowingBiFunctions;
import function.ThrowingFunction;

public final class ByteChannelOpener implements ThrowingBiFunction {
  @Override
  public ThrowingBiFunction andThenThrowing(ThrowingFunction after) {
    return ThrowingBiFunctions.andThenThrowing(this, after);
  }

  @Override
  public final Object apply(Object path, Object options) throws IOException {
    // With an empty options array the library opens the file for reading, and the caller must
    // close the channel.
    return Files.newByteChannel((Path) path, (OpenOption[]) options);
  }

  @Override
  public BiFunction asBiFunction() {
    // Lets the opener be passed where a plain BiFunction is expected; how the checked IOException
    // is surfaced there is left to ThrowingBiFunctions.
    return ThrowingBiFunctions.asBiFunction(this);
  }
}
