/*
 * Binds the value_documents layout: a CustTextView value, a LinearLayout and a RecyclerView of
 * documents, all under a RelativeLayout root. inflate creates the tree and passes it to bind. bind
 * finds the three children in order and throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class ValueDocumentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustTextView valueText;

  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final RecyclerView documentsList;

  public ValueDocumentsBinding(@NonNull RelativeLayout rootView, @NonNull CustTextView etValue,
      @NonNull LinearLayout ilValue, @NonNull RecyclerView rvIntroductionDocuments) {
    this.rootView = rootView;
    this.valueText = etValue;
    this.valueLayout = ilValue;
    this.documentsList = rvIntroductionDocuments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValueDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValueDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the layout root is returned and bound. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.value_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValueDocumentsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.value;
      CustTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.value_layout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.documents_list;
      RecyclerView documentsList = ViewBindings.findChildViewById(rootView, id);
      if (documentsList == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root element.
      return new ValueDocumentsBinding((RelativeLayout) rootView, valueText, valueLayout,
          documentsList);
    }
    // Example: if documents_list is absent, value and value_layout pass, the third lookup breaks
    // and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
