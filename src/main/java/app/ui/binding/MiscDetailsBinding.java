/*
 * Binds a small table of three text views whose root also serves as the table field. bind takes
 * the root as tlMisc directly and looks up the description, group and sub-project text views. It
 * throws with the resource name of the first one absent. inflate passes a freshly inflated root to
 * bind.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class MiscDetailsBinding implements ViewBinding {
  @NonNull
  public final TableLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root instead of searching for a child.
   */
  @NonNull
  public final TableLayout tlMisc;

  @NonNull
  public final CustTextView tvDescription;

  @NonNull
  public final CustTextView tvGroup;

  @NonNull
  public final CustTextView tvSubProject;

  public MiscDetailsBinding(@NonNull TableLayout rootView, @NonNull TableLayout tlMisc,
      @NonNull CustTextView tvDescription, @NonNull CustTextView tvGroup,
      @NonNull CustTextView tvSubProject) {
    this.rootView = rootView;
    this.tlMisc = tlMisc;
    this.tvDescription = tvDescription;
    this.tvGroup = tvGroup;
    this.tvSubProject = tvSubProject;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiscDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a TableLayout throws
      // ClassCastException at once, without a missing-view message.
      TableLayout tlMisc = (TableLayout) rootView;
      id = R.id.tvDescription;
      CustTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      CustTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvSubProject;
      CustTextView tvSubProject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubProject == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as the root and once as tlMisc.
      return new MiscDetailsBinding((TableLayout) rootView, tlMisc, tvDescription, tvGroup,
          tvSubProject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so id names the text view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiscDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiscDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the table itself; an attached call would return the parent
    // instead, and the cast to TableLayout would then fail.
    View root = inflater.inflate(R.layout.misc_details, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
