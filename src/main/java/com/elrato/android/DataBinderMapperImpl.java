/*
 * Supplies the data-binding library with lookups from layout ids, layout tags and binding ids to
 * binders and names, and names the base-adapters mapper as its single dependency through
 * collectDependencies. As built here, tagRequiredLayouts and InnerLayoutIdLookup are empty, and
 * InnerBrLookup holds only id 0. So getDataBinder either throws or returns null, and getLayoutId
 * gives 0.
 */
package com.elrato.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray tagRequiredLayouts;

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // split found layouts by tag
    int tagFound = tagRequiredLayouts.get(layoutId);
    // SparseIntArray.get returns 0 for an absent key, so with the empty table built below this
    // branch is skipped and the method returns null.
    if(tagFound >0){
      // tag layouts found
      if(view.getTag() == null){
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so a null or empty array cannot cause an index error.
    if(views == null || views.length ==0){
      return null;
    }
    // split found layouts by tag
    int tagFound = tagRequiredLayouts.get(layoutId);
    if(tagFound > 0){
      // tag layouts found
      View firstView = views[0];
      if(firstView.getTag() == null){
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag, and the map is never queried with it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Guards the unboxing: a missing key gives null, which becomes 0 rather than throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, which here means every id except
    // 0.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
