/*
 * Builds the ordered list of sync steps and turns it into a map of SyncModel entries keyed by step
 * name. getSyncModels calls getSyncSteps with the same categories and wraps each step together
 * with its position in that list. getSyncSteps adds a fixed block of steps first, then steps
 * chosen by each category's slug, and ends with a few more fixed steps. Both functions build new
 * collections on each call and share no state, so they can be called in any order.
 */
package com.elrato.android.sync.config

import com.elrato.android.common.models.AssetCategory
import com.elrato.android.utils.UtilsFun

/**
 * Holds only companion functions, so callers use SyncUtils.getSyncModels or SyncUtils.getSyncSteps
 * without creating an instance.
 */
class SyncUtils {
    companion object {
        /**
         * Every SyncModel is built with false as its first argument and the step's list position
         * as its second, so the map's order and indices come straight from getSyncSteps.
         */
        fun getSyncModels(assetCategories: List<AssetCategory>): LinkedHashMap<String, SyncModel> {
            // Passes each category id to UtilsFun.I under the "syncstep" tag and does not affect
            // the result. An empty list skips this loop.
            for (i in assetCategories.indices) {
                UtilsFun.I("syncstep", "getSyncModels: " + assetCategories[i].id + " ")
            }
            // With an empty category list this holds 80 steps: 77 fixed ones before the category
            // passes, plus dynamic-form-skeleton, docRegister and add-task-forms-download-queue.
            // Six names repeat, so the map ends with 74 keys.
            val syncSteps = getSyncSteps(assetCategories)
            val syncModels = LinkedHashMap<String, SyncModel>()
            UtilsFun.I("assetpiple", "getSyncModels:syncSteps size  " + syncSteps.size)
            for (step in syncSteps.withIndex()) {
                // Keys are step names, so a repeated name replaces the earlier value. The key
                // keeps its first position in iteration order, but the stored index is the last
                // occurrence's. For example, "cyvaTra-pipeline_add" is added at list index 5
                // and again at 17, so its entry sits sixth in the map but carries index 17. Map
                // size is therefore smaller than the step list, and the stored indices can skip.
                syncModels[step.value.syncStep] =
                    SyncModel(
                        false,
                        step.index,
                        step.value.id,
                        step.value.syncStep,
                        step.value.withLoadMore
                    )

            }

            // Reads index and type from each entry in map order. Because of the repeated names,
            // the indices are not only sparse but out of order. Map positions 0 to 4 carry 0 to 4,
            // positions 5 to 7 carry 17 to 19, and position 8 (cyvaTra-wk_add) carries 8.
            for (syncModel in syncModels.entries) {
                val start = syncModel.value.index
                val end = syncModel.value.type
                UtilsFun.I("assetpiple", "getSyncModels:syncSteps index and type  "+start+" "+end)
            }
            // indexOfLast counts positions in the map's value order, not the stored index field,
            // and it gives -1 when no value matches. Position 5, for example, holds a model whose
            // index is 17.
            UtilsFun.I(
                "assetpiple",
                "getSyncModels:syncSteps             syncModels.values.indexOfLast { !it.isSynced }\n  " +
                        syncModels.values.indexOfLast { !it.isSynced }
            )

            // This is the size after repeated names have collapsed, so it is 74 for an empty
            // category list, not 80.
            UtilsFun.I("assetpiple", "getSyncModels: " + syncModels.size)

            // The caller receives the mutable LinkedHashMap itself, and its iteration order
            // follows each name's first appearance in the step list.
            return syncModels
        }

        /**
         * Builds the list in three phases: fixed steps, then three passes over the categories,
         * then the closing steps. Within each pass the categories keep their input order. A slug
         * that matches no branch adds nothing, and a slug given twice adds its steps twice.
         */
        fun getSyncSteps(
            assetCategories: List<AssetCategory>
        ): ArrayList<SyncStep> {
            UtilsFun.I("pipline_firsttask", " --------------------------------------------")
            UtilsFun.I("pipline_firsttask", "getSyncSteps: ")

            // A step's position in this list becomes the index that getSyncModels stores.
            // Inserting or removing any step shifts the index of every step after it.
            val syncSteps = ArrayList<SyncStep>()

            // master data
            syncSteps.add(SyncStep("master-data", "",false))
            syncSteps.add(SyncStep("user-data", "",false))

            syncSteps.add(SyncStep("asset-register-cc-delete", "",false))
            syncSteps.add(SyncStep("asset-register-cc-edit", "",false))
            syncSteps.add(SyncStep("asset-register-cc-add", "",false))
            // This first pipeline triple sits at list indices 5 to 7. The same names are added
            // again at 84, so the map keeps the keys at this position.
            syncSteps.add(SyncStep("cyvaTra-pipeline_add", "",false))
            syncSteps.add(SyncStep("cyvaTra-pipeline_edit", "",false))
            syncSteps.add(SyncStep("cyvaTra-pipeline_delete", "",false))



            syncSteps.add(SyncStep("cyvaTra-wk_add", "",false))
            syncSteps.add(SyncStep("cyvaTra-wke_edit", "",false))
            syncSteps.add(SyncStep("cyvaTra-wk_delete", "",false))

            syncSteps.add(SyncStep("cyvaTra-wk_equipment_add", "",false))
            syncSteps.add(SyncStep("cyvaTra-wke_equipment_edit", "",false))
            syncSteps.add(SyncStep("cyvaTra-wk_equipmen_delete", "",false))

            syncSteps.add(SyncStep("cyvaTra-wk_feature_add", "",false))
            syncSteps.add(SyncStep("cyvaTra-wke_feature_edit", "",false))
            syncSteps.add(SyncStep("cyvaTra-wk_feature_delete", "",false))



            // This second copy lands at indices 17 to 19, and these are the indices the map stores
            // for the three pipeline keys.
            syncSteps.add(SyncStep("cyvaTra-pipeline_add", "",false))
            syncSteps.add(SyncStep("cyvaTra-pipeline_edit", "",false))
            syncSteps.add(SyncStep("cyvaTra-pipeline_delete", "",false))



            // Indices 20 to 25 hold each piping name twice. The map keeps positions in delete,
            // edit, add order with indices 23, 24 and 25 from the second three.
            syncSteps.add(SyncStep("asset-register-piping-delete", "",false))
            syncSteps.add(SyncStep("asset-register-piping-edit", "",false))
            syncSteps.add(SyncStep("asset-register-piping-add", "",false))
            syncSteps.add(SyncStep("asset-register-piping-delete", "",false))
            syncSteps.add(SyncStep("asset-register-piping-edit", "",false))
            syncSteps.add(SyncStep("asset-register-piping-add", "",false))


            syncSteps.add(SyncStep("asset-register-cc-feature-delete", "",false))
            syncSteps.add(SyncStep("asset-register-cc-feature-edit", "",false))
            syncSteps.add(SyncStep("asset-register-cc-feature-add", "",false))

            syncSteps.add(SyncStep("asset-register-se-delete", "",false))
            syncSteps.add(SyncStep("asset-register-se-edit", "",false))
            syncSteps.add(SyncStep("asset-register-se-add", "",false))

            syncSteps.add(SyncStep("asset-register-se-feature-delete", "",false))
            syncSteps.add(SyncStep("asset-register-se-feature-edit", "",false))
            syncSteps.add(SyncStep("asset-register-se-feature-add", "",false))

            syncSteps.add(SyncStep("asset-register-misc-delete", "",false))
            syncSteps.add(SyncStep("asset-register-misc-edit", "",false))
            syncSteps.add(SyncStep("asset-register-misc-add", "",false))

            syncSteps.add(SyncStep("asset-register-ccm-chemical-delete", "",false))
            syncSteps.add(SyncStep("asset-register-ccm-chemical-edit", "",false))
            syncSteps.add(SyncStep("asset-register-ccm-chemical-add", "",false))

            syncSteps.add(SyncStep("asset-register-ccm-sampling-delete", "",false))
            syncSteps.add(SyncStep("asset-register-ccm-sampling-edit", "",false))
            syncSteps.add(SyncStep("asset-register-ccm-sampling-add", "",false))

            syncSteps.add(SyncStep("asset-register-ccm-production-delete", "",false))
            syncSteps.add(SyncStep("asset-register-ccm-production-edit", "",false))
            syncSteps.add(SyncStep("asset-register-ccm-production-add", "",false))

            syncSteps.add(SyncStep("asset-register-ccm-coupon-delete", "",false))
            syncSteps.add(SyncStep("asset-register-ccm-coupon-edit", "",false))
            syncSteps.add(SyncStep("asset-register-ccm-coupon-add", "",false))

            syncSteps.add(SyncStep("asset-register-ccm-cathodic-delete", "",false))
            syncSteps.add(SyncStep("asset-register-ccm-cathodic-edit", "",false))
            syncSteps.add(SyncStep("asset-register-ccm-cathodic-add", "",false))

            syncSteps.add(SyncStep("task-reject", "",false))
            syncSteps.add(SyncStep("task-add", "",false))



            syncSteps.add(SyncStep("form-delete", "", false))
            syncSteps.add(SyncStep("form-edit", "", false))
            syncSteps.add(SyncStep("form-add", "", false))

            syncSteps.add(SyncStep("asset-register-document-delete", "", false))
            syncSteps.add(SyncStep("asset-register-document-edit", "", false))
            syncSteps.add(SyncStep("asset-register-document-add", "", false))

            syncSteps.add(SyncStep("form-document-delete", "", false))
            syncSteps.add(SyncStep("form-document-edit", "", false))
            syncSteps.add(SyncStep("form-document-add", "", false))

            syncSteps.add(SyncStep("inspection-result-document-delete", "", false))
            syncSteps.add(SyncStep("inspection-result-document-edit", "", false))
            syncSteps.add(SyncStep("inspection-result-document-add", "", false))
            syncSteps.add(SyncStep("inspection-result-document-add_pipeline_submit", "", false))

            syncSteps.add(SyncStep("offload-form_documents", "", false))

            syncSteps.add(SyncStep("ccm-locations", "", false))
            syncSteps.add(SyncStep("ccm-activities", "", false))
            syncSteps.add(SyncStep("ccm-activity-locations", "", false))
            syncSteps.add(SyncStep("ccm-addcolumns", "", false))

            // misc group
            syncSteps.add(SyncStep("misc-group", "",true))

            // activities
            syncSteps.add(SyncStep("activities-upcoming", "",true))
            syncSteps.add(SyncStep("activities-overdue", "",true))
            syncSteps.add(SyncStep("activities-history", "",true))



            // Forms for each category, loaded page by page
            assetCategories.forEach {
                // Slugs are compared with exact, case-sensitive string equality. Each category
                // adds at most one forms step, and that step carries the category id as its second
                // argument.
                if (it.slug == "piping") {
                    syncSteps.add(SyncStep("forms-cc", it.id, true))
                } else if (it.slug == "staticEquipment") {
                    syncSteps.add(SyncStep("forms-se", it.id, true))
                } else if (it.slug == "misc") {
                    syncSteps.add(SyncStep("forms-misc", it.id, true))
                } else if (it.slug == "ccm") {
                    syncSteps.add(SyncStep("forms-ccm", it.id, true))
                }else if (it.slug == "pipeline") {
                    UtilsFun.I("pipline_firsttask", "getSyncSteps: " + "ASSET_CATEGORY_PIPILINE for forms  "+ it.id)
                    syncSteps.add(SyncStep("forms-pipline", it.id, true))
                }
                else if (it.slug == "wk") {
                    syncSteps.add(SyncStep("forms-wk", it.id, true))
                }
            }



            // A separate second pass places every working-forms step after all the forms steps,
            // instead of interleaving them category by category.
            assetCategories.forEach {
                if (it.slug == "piping") {
                    syncSteps.add(SyncStep("working-forms-cc", it.id, true))
                } else if (it.slug == "staticEquipment") {
                    syncSteps.add(SyncStep("working-forms-se", it.id, true))
                } else if (it.slug == "misc") {
                    syncSteps.add(SyncStep("working-forms-misc", it.id, true))
                } else if (it.slug == "ccm") {
                    syncSteps.add(SyncStep("working-forms-ccm", it.id, true))
                }else if (it.slug == "pipeline") {
                    UtilsFun.I("pipline_firsttask", "getSyncSteps: " + "ASSET_CATEGORY_PIPILINE for forms  " + it.id)
                    // A pipeline category adds three steps in this pass, in this order, all
                    // carrying the same category id.
                    syncSteps.add(SyncStep("cyvaTra-pipeline", it.id, true))
                    syncSteps.add(SyncStep("pipeline-specification", it.id, true))
                    syncSteps.add(SyncStep("working-forms-pipline", it.id, true))
                }else if (it.slug == "wk") {
                    syncSteps.add(SyncStep("working-forms-wk", it.id, true))
                }
            }

            // Its index depends on how many category steps came before it. With categories of slug
            // piping and pipeline, the first two passes add 2 and 4 steps, so this step lands at
            // 77 + 6 = 83.
            syncSteps.add(SyncStep("dynamic-form-skeleton","", false))
            // Asset Register for each category, loaded page by page
            assetCategories.forEach {
                // Every slug is passed to UtilsFun.I before matching, including slugs that match
                // no branch.
                UtilsFun.I("pipline_firsttask", "getSyncSteps: " + it.slug)

                // This pass has no pipeline branch, so a pipeline category contributes only
                // through the two earlier passes.
                if (it.slug == "piping") {
                    syncSteps.add(SyncStep("cyvaTra-cc", it.id, true))
                    syncSteps.add(SyncStep("cyvaTra-cc-piping", it.id, true))
                    syncSteps.add(SyncStep("cyvaTra-cc-features", it.id, true))

                } else if (it.slug == "staticEquipment") {
                    syncSteps.add(SyncStep("cyvaTra-se", it.id, true))
                    syncSteps.add(SyncStep("cyvaTra-se-features", it.id, true))

                } else if (it.slug == "misc") {
                    syncSteps.add(SyncStep("cyvaTra-misc", it.id, true))

                } else if (it.slug == "ccm") {

                    syncSteps.add(SyncStep("cyvaTra-ccm-chemical", it.id, true))
                    syncSteps.add(SyncStep("cyvaTra-ccm-coupon", it.id, true))
                    syncSteps.add(SyncStep("cyvaTra-ccm-sampling", it.id, true))
                    syncSteps.add(SyncStep("cyvaTra-ccm-cathodic", it.id, true))
                    syncSteps.add(SyncStep("cyvaTra-ccm-production", it.id, true))

                }
                else if (it.slug == "wk") {
                    syncSteps.add(SyncStep("cyvaTra-wk-route", it.id, true))
                    syncSteps.add(SyncStep("cyvaTra-wk-equipment", it.id, true))
                    syncSteps.add(SyncStep("cyvaTra-wk-feature", it.id, true))
                    syncSteps.add(SyncStep("cyvaTra-wk-checklist", it.id, true))
                    syncSteps.add(SyncStep("cyvaTra-wk-checklist-item", it.id, true))

                }
            }

            // docRegister always follows every category-driven step. Its id is empty, and its
            // third argument is true.
            syncSteps.add(SyncStep("docRegister", "",true))


            // As the last step added, its index is the list size minus one, for example 79 when
            // the category list is empty.
            syncSteps.add(SyncStep("add-task-forms-download-queue", "",false))

            // Returns the full list, repeated names included. Only getSyncModels collapses them.
            return syncSteps
        }



    }
}
