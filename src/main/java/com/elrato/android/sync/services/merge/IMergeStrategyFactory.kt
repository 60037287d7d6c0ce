package com.elrato.android.sync.services.merge

/**
 * each form docment type will implement its own merge function
 * watchkeepingMergeFactory
 * VIpipeline merge factoru
 * VI Static equipment num
 * ....etc
 */
interface IMergeStrategyFactory{
    /**
     * Returns the merge strategy that matches the given form document slug.
     */
    fun createMergeStrategyFactory(slug:String) :IMergerStrategy
}
