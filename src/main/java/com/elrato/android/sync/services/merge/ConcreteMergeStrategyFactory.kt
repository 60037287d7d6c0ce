package com.elrato.android.sync.services.merge

/**
 * creates a meregre strategy based on the form documnet slug
 *
 */
class ConcreteMergeStrategyFactory : IMergeStrategyFactory{

    /**
     * slug is the unique identifer given to the form document
     */
    override fun createMergeStrategyFactory(slug: String): IMergerStrategy {
        // Each known slug maps to its own strategy. Any other slug, including an empty one, falls
        // back to watchkeeping, so this never returns null.
        if (slug=="site_wk"){
            return WatchkeepingMergeStrategy()
        } else if (slug == "vi_pipeline") {
            return PipelineMergingStrategy()
        } else if (slug == "vi_se") {
            return StaticEquipmentVIMergingStrategy()
        } else if (slug == "ut_se") {
            return StaticEquipmentUTMergingStrategy()
        } else {
            return WatchkeepingMergeStrategy()
        }
    }
}
