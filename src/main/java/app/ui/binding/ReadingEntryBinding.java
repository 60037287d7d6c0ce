/*
 * Binds the reading_entry layout, holding its ConstraintLayout root and thirteen required
 * descendants. These include date and time labels, their input layouts and edit fields, a reading
 * field, a guideline, an error icon, an inspection comments layout and container, and two text
 * buttons. inflate creates the layout and passes its root to bind. bind looks the views up in a
 * fixed order that differs from the field order, and throws at the first one missing. Several
 * field names do not match their ids, so the id used for each field is only visible in bind.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class ReadingEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final CustEditText dateInput;

  @NonNull
  public final CustEditText readingInput;

  @NonNull
  public final TextView time;

  @NonNull
  public final CustEditText timeInput;

  @NonNull
  public final TextInputLayout timeLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextInputLayout inspectionCommentsLayout;

  @NonNull
  public final RelativeLayout inspectionCommentsContainer;

  @NonNull
  public final CustTextView addReadingButton;

  @NonNull
  public final CustTextView removeFeatureCodeButton;

  /**
   * Stores the references exactly as given. The non-null annotations are not enforced at run time,
   * so a binding built directly here is not checked for missing views the way bind checks them.
   */
  public ReadingEntryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextInputLayout dateLayout, @NonNull CustEditText dateInput,
      @NonNull CustEditText readingInput, @NonNull TextView time, @NonNull CustEditText timeInput,
      @NonNull TextInputLayout timeLayout, @NonNull Guideline guideline,
      @NonNull ImageView errorIcon, @NonNull TextInputLayout inspectionCommentsLayout,
      @NonNull RelativeLayout inspectionCommentsContainer, @NonNull CustTextView addReadingButton,
      @NonNull CustTextView removeFeatureCodeButton) {
    this.rootView = rootView;
    this.date = date;
    this.dateLayout = dateLayout;
    this.dateInput = dateInput;
    this.readingInput = readingInput;
    this.time = time;
    this.timeInput = timeInput;
    this.timeLayout = timeLayout;
    this.guideline = guideline;
    this.errorIcon = errorIcon;
    this.inspectionCommentsLayout = inspectionCommentsLayout;
    this.inspectionCommentsContainer = inspectionCommentsContainer;
    this.addReadingButton = addReadingButton;
    this.removeFeatureCodeButton = removeFeatureCodeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is false, so a parent only gives the root its layout parameters. The root is attached
   * below only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ReadingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reading_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each null result leaves the block with id naming that view. For example, if date,
    // date_layout and date_input are found but reading_input is not, the error names reading_input
    // and the nine later lookups never run.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_layout;
      TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_input;
      CustEditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.reading_input;
      CustEditText readingInput = ViewBindings.findChildViewById(rootView, id);
      if (readingInput == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_input;
      CustEditText timeInput = ViewBindings.findChildViewById(rootView, id);
      if (timeInput == null) {
        break missingId;
      }

      id = R.id.time_layout;
      TextInputLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The guideline is required like the visible views, so removing it from the layout makes
      // bind fail even though nothing in this class reads it.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // From here on, ids and field names differ: error_icon2 fills errorIcon and
      // il_inspection_comments2 fills inspectionCommentsLayout. The message reports the id name,
      // not the field name.
      id = R.id.error_icon2;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.il_inspection_comments2;
      TextInputLayout inspectionCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectionCommentsLayout == null) {
        break missingId;
      }

      id = R.id.inspection_comments_container;
      RelativeLayout inspectionCommentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inspectionCommentsContainer == null) {
        break missingId;
      }

      // add_new_reading_text fills addReadingButton, and tv_remove_feature_code_new below fills
      // removeFeatureCodeButton.
      id = R.id.add_new_reading_text;
      CustTextView addReadingButton = ViewBindings.findChildViewById(rootView, id);
      if (addReadingButton == null) {
        break missingId;
      }

      id = R.id.tv_remove_feature_code_new;
      CustTextView removeFeatureCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFeatureCodeButton == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookup order above. The root must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ReadingEntryBinding((ConstraintLayout) rootView, date, dateLayout, dateInput,
          readingInput, time, timeInput, timeLayout, guideline, errorIcon, inspectionCommentsLayout,
          inspectionCommentsContainer, addReadingButton, removeFeatureCodeButton);
    }
    // Reports the first missing view by its resource name, for example one ending in
    // id/il_inspection_comments2, so the id can be searched in the layout directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
