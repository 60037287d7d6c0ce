/*
 * Applies a Set of PosixFilePermission values to a path through Files.setPosixFilePermissions and
 * returns the path; it can also be handed out as a plain BiFunction.
 */
package app.files.nio;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.function.BiFunction;

import function.ThrowingBiFunction;
import function.ThrowingBiFunctions;
import function.ThrowingFunction;

public final class PosixPermissionsSetter implements ThrowingBiFunction {
  @Override
  public ThrowingBiFunction andThenThrowing(ThrowingFunction after) {
    return ThrowingBiFunctions.andThenThrowing(this, after);
  }

  @Override
  public final Object apply(Object path, Object permissions) throws IOException {
    // On a file system without POSIX attribute support, the library throws
    // UnsupportedOperationException rather than IOException.
    return Files.setPosixFilePermissions((Path) path, (Set) permissions);
  }

  @Override
  public BiFunction asBiFunction() {
    return ThrowingBiFunctions.asBiFunction(this);
  }
}
