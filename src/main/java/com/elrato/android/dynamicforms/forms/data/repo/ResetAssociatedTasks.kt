/*
 * Sets the campaign holder to Resource.success with null data, replacing any previously stored
 * campaign list.
 */
package com.elrato.android.dynamicforms.forms.data.repo

import common.resource.Resource

fun DynamicFormRepositoryImpl.resetAssociatedTasks(){
    tasksMutableLiveData.value = Resource.success(null)
}
