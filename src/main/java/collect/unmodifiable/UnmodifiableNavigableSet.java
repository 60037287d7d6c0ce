/*
 * Wraps a navigable set in a read-only view that forwards reads to the delegate and rejects the
 * mutating methods it overrides with UnsupportedOperationException. Iterators and derived views
 * (descending, head, tail and sub sets) are wrapped again rather than handed out raw. Changes made
 * to the delegate itself still show through the wrapper.
 */
package collect.unmodifiable;

import markers.UnmodifiableSetMarker;

import iterators.UnmodifiableIterators;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedSet;

public final class UnmodifiableNavigableSet<E> extends DelegatingNavigableSet<E>
    implements UnmodifiableSetMarker {

  public static final long SERIAL_VERSION = 20150528L;

  public UnmodifiableNavigableSet(NavigableSet<E> delegate) {
    super(delegate);
  }

  /**
   * Returns the argument unchanged when it already carries the marker, so wrapping an already
   * wrapped set does not stack another layer.
   */
  public static <E> NavigableSet<E> unmodifiableNavigableSet(NavigableSet<E> s) {
    if (s instanceof UnmodifiableSetMarker) {
      return s;
    }
    return new UnmodifiableNavigableSet<>(s);
  }

  @Override
  public boolean add(E element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean addAll(Collection<? extends E> elementsToAdd) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void clear() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Iterator<E> descendingIterator() {
    return UnmodifiableIterators.unmodifiableIterator(delegate().descendingIterator());
  }

  @Override
  public NavigableSet<E> descendingSet() {
    return unmodifiableNavigableSet(delegate().descendingSet());
  }

  /**
   * The single-argument and two-argument overloads return SortedSet and go through
   * UnmodifiableSortedSets. The overloads with inclusive flags return NavigableSet and are
   * rewrapped by unmodifiableNavigableSet.
   */
  @Override
  public SortedSet<E> headSet(E toElement) {
    return UnmodifiableSortedSets.unmodifiableSortedSet(delegate().headSet(toElement));
  }

  @Override
  public Iterator<E> iterator() {
    return UnmodifiableIterators.unmodifiableIterator(delegate().iterator());
  }

  /**
   * pollFirst and pollLast remove the element they return, so they are rejected like the other
   * mutators.
   */
  @Override
  public E pollFirst() {
    throw new UnsupportedOperationException();
  }

  @Override
  public E pollLast() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean remove(Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean removeAll(Collection<?> elementsToRemove) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean retainAll(Collection<?> elementsToRetain) {
    throw new UnsupportedOperationException();
  }

  @Override
  public SortedSet<E> subSet(E fromElement, E toElement) {
    return UnmodifiableSortedSets.unmodifiableSortedSet(delegate().subSet(fromElement, toElement));
  }

  @Override
  public SortedSet<E> tailSet(E fromElement) {
    return UnmodifiableSortedSets.unmodifiableSortedSet(delegate().tailSet(fromElement));
  }

  @Override
  public NavigableSet<E> headSet(E toElement, boolean inclusive) {
    return unmodifiableNavigableSet(delegate().headSet(toElement, inclusive));
  }

  @Override
  public NavigableSet<E> subSet(
      E fromElement,
      boolean fromInclusive,
      E toElement,
      boolean toInclusive) {
    return unmodifiableNavigableSet(
        delegate().subSet(
            fromElement,
            fromInclusive,
            toElement,
            toInclusive));
  }

  @Override
  public NavigableSet<E> tailSet(E fromElement, boolean inclusive) {
    return unmodifiableNavigableSet(delegate().tailSet(fromElement, inclusive));
  }

  /**
   * Writes the default fields first and then the delegate as a single object, so readDelegate must
   * read them back in the same order.
   */
  private void writeDelegate(ObjectOutputStream stream) throws IOException {
    stream.defaultWriteObject();
    stream.writeObject(delegate());
  }

  /**
   * The cast is unchecked because the stream yields Object; the restored collection is handed to
   * setElements.
   */
  @SuppressWarnings("unchecked")
  private void readDelegate(ObjectInputStream stream)
      throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
    setElements((Collection<E>) stream.readObject());
  }
}
