/*
 * Captures link options, an array of matchers and a path at construction, then turns each
 * PosixFileAttributes passed to apply into whatever PosixFiles.mapAttributes builds from those
 * four values. Its composition methods delegate to ThrowingFunctions, so the mapper can be chained
 * after a step that yields PosixFileAttributes.
 */
package app.files.nio;

import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFileAttributes;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import function.ThrowingConsumer;
import function.ThrowingFunction;
import function.ThrowingFunctions;
import function.ThrowingSupplier;

public final class PosixAttributesMapper implements ThrowingFunction {
  /**
   * The arrays are stored by reference in public fields, so later changes made to them by callers
   * are seen by every later apply call.
   */
  public final LinkOption[] linkOptions;
  public final AssetSeFeaturesViewHolder[] matchers;
  public final Path path;

  /**
   * The constructor only stores its arguments and checks none of them.
   */
  public PosixAttributesMapper(
      LinkOption[] linkOptions, AssetSeFeaturesViewHolder[] matchers, Path path) {
    this.linkOptions = linkOptions;
    this.matchers = matchers;
    this.path = path;
  }

  @Override
  public ThrowingFunction composeThrowing(ThrowingFunction before) {
    return ThrowingFunctions.composeThrowing(this, before);
  }

  @Override
  public ThrowingConsumer andThen(Consumer subsequent) {
    return ThrowingFunctions.andThenConsumer(this, subsequent);
  }

  @Override
  public final Object apply(Object attributes) {
    // Unlike the other wrappers, apply declares no checked exception. An argument that is not
    // PosixFileAttributes fails with ClassCastException before mapAttributes runs.
    return PosixFiles.mapAttributes(
        this.linkOptions, this.matchers, this.path, (PosixFileAttributes) attributes);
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
    // Lets the mapper be used where a plain Function is expected, for example in Stream.map over
    // read attributes.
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
