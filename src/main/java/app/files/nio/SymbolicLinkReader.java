/*
 * Exposes Files.readSymbolicLink as a one-argument throwing function, with each composition method
 * delegating to the matching helper in ThrowingFunctions; no state is kept.
 */
package app.files.nio;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import function.ThrowingConsumer;
import function.ThrowingFunction;
import function.ThrowingFunctions;
import function.ThrowingSupplier;

public final class SymbolicLinkReader implements ThrowingFunction {
  @Override
  public ThrowingFunction composeThrowing(ThrowingFunction before) {
    return ThrowingFunctions.composeThrowing(this, before);
  }

  @Override
  public ThrowingConsumer andThen(Consumer subsequent) {
    return ThrowingFunctions.andThenConsumer(this, subsequent);
  }

  @Override
  public final Object apply(Object path) throws IOException {
    // Returns the link target as stored, which may be relative to the link's directory rather than
    // resolved. A path that is not a link raises NotLinkException, and a platform without links
    // raises UnsupportedOperationException.
    return Files.readSymbolicLink((Path) path);
  }

  @Override
  public ThrowingConsumer andThenThrowingConsumer(ThrowingConsumer other) {
    return ThrowingFunctions.andThenThrowingConsumer(this, other);
  }

  @Override
  public ThrowingFunction andThenThrowing(ThrowingFunction after) {
    return ThrowingFunctions.andThenThrowing(this, after);
  }

  @Override
  public ThrowingFunction compose(Function before) {
    return ThrowingFunctions.composeFunction(this, before);
  }

  @Override
  public Function asFunction() {
    // Lets the reader be used where a plain Function is expected; how the checked IOException is
    // surfaced there is decided by ThrowingFunctions.asFunction.
    return ThrowingFunctions.asFunction(this);
  }

  @Override
  public ThrowingSupplier composeThrowingSupplier(ThrowingSupplier target) {
    return ThrowingFunctions.composeThrowingSupplier(this, target);
  }

  @Override
  public ThrowingSupplier composeSupplier(Supplier source) {
    return ThrowingFunctions.composeSupplier(this, source);
  }

  @Override
  public ThrowingFunction andThen(Function after) {
    return ThrowingFunctions.andThenFunction(this, after);
  }
}
