package app.files.nio;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.function.BiFunction;

import function.ThrowingBiFunction;
import function.ThrowingBiFunctions;
import function.ThrowingFunction;

public final class FileCreator implements ThrowingBiFunction {
  @Override
  public ThrowingBiFunction andThenThrowing(ThrowingFunction after) {
    return ThrowingBiFunctions.andThenThrowing(this, after);
  }

  /**
   * The existence check and creation happen atomically. An existing file raises
   * FileAlreadyExistsException rather than being overwritten. Missing parent directories are not
   * created.
   */
  @Override
  public final Object apply(Object path, Object attributes) throws IOException {
    return Files.createFile((Path) path, (FileAttribute[]) attributes);
  }

  @Override
  public BiFunction asBiFunction() {
    return ThrowingBiFunctions.asBiFunction(this);
  }
}
