/*
 * Binds the stored_data_form layout, a ScrollView with a SwitchCompat and three text views.
 * inflate creates the tree and passes it to bind. bind checks switch_remove, tv_finish,
 * tv_form_submitted and tv_stored_data in that order before building the binding.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class StoredDataFormBinding implements ViewBinding {
  /**
   * Holds the view looked up under switch_remove. The field name and the layout id differ.
   */
  @NonNull
  public final SwitchCompat scRemove;
  @NonNull
  public final CustTextView tvFinish;
  @NonNull
  public final CustTextView tvFormSubmitted;
  @NonNull
  public final CustTextView tvStoredData;
  @NonNull
  public final ScrollView rootView;

  public StoredDataFormBinding(@NonNull ScrollView rootView, @NonNull SwitchCompat switchRemove, @NonNull CustTextView tvFinish, @NonNull CustTextView tvFormSubmitted, @NonNull CustTextView tvStoredData) {
    this.rootView = rootView;
    this.scRemove = switchRemove;
    this.tvFinish = tvFinish;
    this.tvFormSubmitted = tvFormSubmitted;
    this.tvStoredData = tvStoredData;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public ScrollView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static StoredDataFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoredDataFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.stored_data_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoredDataFormBinding bind(@NonNull View rootView) {
    int id = R.id.switch_remove;
    SwitchCompat switchRemove = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switch_remove);
    if (switchRemove != null) {
      id = R.id.tv_finish;
      CustTextView tvFinish = (CustTextView) ViewBindings.findChildViewById(rootView, R.id.tv_finish);
      if (tvFinish != null) {
        id = R.id.tv_form_submitted;
        CustTextView tvFormSubmitted = (CustTextView) ViewBindings.findChildViewById(rootView, R.id.tv_form_submitted);
        if (tvFormSubmitted != null) {
          id = R.id.tv_stored_data;
          CustTextView tvStoredData = (CustTextView) ViewBindings.findChildViewById(rootView, R.id.tv_stored_data);
          if (tvStoredData != null) {
            // The three CustTextView arguments share a type, so their order here must match the
            // constructor's. Swapping them compiles but binds the wrong views.
            return new StoredDataFormBinding((ScrollView) rootView, switchRemove, tvFinish, tvFormSubmitted, tvStoredData);
          }
        }
      }
    }
    // For example, if switch_remove is found but tv_finish is not, id is still tv_finish and the
    // thrown NullPointerException names it. The later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
