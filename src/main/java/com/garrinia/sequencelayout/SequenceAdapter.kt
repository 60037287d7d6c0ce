package com.garrinia.sequencelayout

/**
 * This is where you tell the SequenceStepViews how to display your items.
 */
abstract class SequenceAdapter<T> {

  /**
   * Return the number of sequence steps in this adapter.
   */
  abstract val count: Int

  /**
   * Return the item at the provided position.
   */
  abstract fun getItem(position: Int): T

  /**
   * Bind the given item to the provided sequence step.
   */
  abstract fun bindView(sequenceStep: SequenceStep, item: T)

}
