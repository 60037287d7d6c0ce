package app.map.model

import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.masterdata.SubProject

/**
 * What the map shows for one visible region: tasks and assets inside it, plus every stored
 * sub-project and asset category for the filter pickers. The lists are copied, so the screen may
 * replace tasks or assets (permission filtering) without touching the loader's lists.
 */
class AssetMapData(
    tasks: MutableList<Any>,
    assets: MutableList<Any>,
    subProjects: MutableList<SubProject>,
    assetCategories: MutableList<AssetCategory>
) {
    var tasks: ArrayList<Any> = ArrayList(tasks)
    var assets: ArrayList<Any> = ArrayList(assets)
    val subProjects: ArrayList<SubProject> = ArrayList(subProjects)
    val assetCategories: ArrayList<AssetCategory> = ArrayList(assetCategories)
}
