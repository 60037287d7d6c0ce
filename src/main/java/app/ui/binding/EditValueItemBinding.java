/*
 * Binds the edit_value_item layout: a RelativeLayout with a text input field, its TextInputLayout
 * wrapper, a down-arrow image and a clickable inner layout. inflate creates the view and calls
 * bind. bind finds the four children by id and throws a NullPointerException naming the first one
 * it cannot find. The top view itself fills both root and parentLayout.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;

public final class EditValueItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustEditText valueEdit;

  @NonNull
  public final TextInputLayout valueInputLayout;

  @NonNull
  public final ImageView arrowDownIcon;

  @NonNull
  public final RelativeLayout clickLayout;

  /**
   * Same object as root, because bind fills both from the passed view, so changes made through
   * either reference affect the one view.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  public EditValueItemBinding(@NonNull RelativeLayout rootView, @NonNull CustEditText etValue,
      @NonNull TextInputLayout ilValue, @NonNull ImageView ivArrowDown,
      @NonNull RelativeLayout relClick, @NonNull RelativeLayout relParent) {
    this.root = rootView;
    this.valueEdit = etValue;
    this.valueInputLayout = ilValue;
    this.arrowDownIcon = ivArrowDown;
    this.clickLayout = relClick;
    this.parentLayout = relParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditValueItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_value;
      CustEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.il_value;
      TextInputLayout ilValue = ViewBindings.findChildViewById(rootView, id);
      if (ilValue == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.rel_click;
      RelativeLayout relClick = ViewBindings.findChildViewById(rootView, id);
      if (relClick == null) {
        break missingId;
      }

      // No lookup is done here: the top view itself serves as relParent, so this step cannot fail
      // and sets no id.
      RelativeLayout relParent = (RelativeLayout) rootView;

      return new EditValueItemBinding((RelativeLayout) rootView, etValue, ilValue, ivArrowDown,
          relClick, relParent);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
