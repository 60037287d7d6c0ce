/*
 * Lets code treat each dropdown master-data entity alike through its id, name and sub-project
 * fields.
 */
package com.elrato.android.common.models.masterdata

abstract class CCMDropdownItemBase {
    abstract val id: String
    abstract val name: String?
    abstract val sub_project_id: String?
    abstract val sub_project_name: String?
}
