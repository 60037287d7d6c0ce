/*
 * Binds R.layout.scroll_header: a ScrollView root with a header, a back image and two text views.
 * Both inflate overloads and inflateAndAttach end in bind. bind looks up each child in turn and
 * passes the header view to ProfileHeaderBinding.bind. It throws a NullPointerException naming the
 * first missing id; otherwise it returns an object holding those references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;
import com.elrato.android.customviews.CustTextView;

public final class ScrollHeaderBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Holds the result of ProfileHeaderBinding.bind rather than a View, so this class has no View
   * field for the header itself.
   */
  @NonNull
  public final ProfileHeaderBinding header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustTextView tvDescription;

  @NonNull
  public final CustTextView tvLabel;

  public ScrollHeaderBinding(@NonNull ScrollView rootView, @NonNull ProfileHeaderBinding header,
      @NonNull ImageView ivBack, @NonNull CustTextView tvDescription, @NonNull CustTextView tvLabel) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.tvDescription = tvDescription;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attachToParent true with a null parent throws
    // NullPointerException at addView below.
    View root = inflater.inflate(R.layout.scroll_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Same as inflate(inflater, parent, attachToParent), under the name its caller uses. */
  @NonNull
  public static ScrollHeaderBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static ScrollHeaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      // Found as a plain View and passed to ProfileHeaderBinding.bind before the later lookups, so
      // whatever that call does with the header happens before ivBack is checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ProfileHeaderBinding headerBinding = ProfileHeaderBinding.bind(header);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      CustTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded; the root must be a ScrollView, or this
      // cast throws ClassCastException.
      return new ScrollHeaderBinding((ScrollView) rootView, headerBinding, ivBack, tvDescription,
          tvLabel);
    }
    // id still holds the failed lookup's id; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
