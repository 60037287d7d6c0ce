/*
 * Binds a layout whose LinearLayout root contains one included header, which is exposed through
 * its own HomeHeaderBinding. inflate hands the new root to bind. bind finds the include by id and
 * wraps it, or throws a NullPointerException naming that id if it is absent.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeHeaderBinding header;

  /**
   * The parameter is named sectionHeader but is stored in the field header. bind passes the
   * wrapped include here.
   */
  public SectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HomeHeaderBinding sectionHeader) {
    this.rootView = rootView;
    this.header = sectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes bind receive the new root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The include is found by header2, and a missing one is reported under that name.
      // HomeHeaderBinding.bind is called only after the view has been found.
      id = R.id.header2;
      View sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }
      HomeHeaderBinding binding_sectionHeader = HomeHeaderBinding.bind(sectionHeader);

      // The LinearLayout cast comes after the lookup, so a missing header is reported before a
      // wrong root type would be.
      return new SectionHeaderBinding((LinearLayout) rootView, binding_sectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
