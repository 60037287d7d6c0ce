/*
 * Opens a SeekableByteChannel through the Files.newByteChannel overload that takes a Set of open
 * options plus file attributes, which are applied if the file is created.
 */
package app.files.nio;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.Set;

import function.ThrowingFunction;
import function.ThrowingTriFunction;
import function.ThrowingTriFunctions;

public final class ByteChannelCreator implements ThrowingTriFunction {
  @Override
  public ThrowingTriFunction andThenThrowing(ThrowingFunction after) {
    return ThrowingTriFunctions.andThenThrowing(this, after);
  }

  @Override
  public final Object apply(Object path, Object options, Object attributes) throws IOException {
    // The returned channel belongs to the caller, who must close it.
    return Files.newByteChannel((Path) path, (Set) options, (FileAttribute[]) attributes);
  }
}
