/*
 * Wraps the main_screen layout, which has one plain container and two nested layouts with bindings
 * of their own. bind finds the FrameLayout container, then finds each nested root as a plain View
 * and passes it to HomeHeaderBinding.bind and TabLayoutBinding.bind. A missing child throws a
 * NullPointerException naming its resource, and exceptions from the nested bind calls propagate
 * unchanged.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * This holds a whole HomeHeaderBinding, so header.getRoot() is the view found under header_mc.
   */
  @NonNull
  public final HomeHeaderBinding header;

  @NonNull
  public final TabLayoutBinding tabLayout;

  public MainScreenBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull HomeHeaderBinding header, @NonNull TabLayoutBinding tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.container2;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header_mc;
      // This is kept as a plain View because HomeHeaderBinding.bind does its own lookups inside
      // it. If menu2 is missing there, the exception names menu2, not header_mc, and tab_layout2
      // is never checked.
      View headerMC = ViewBindings.findChildViewById(rootView, id);
      if (headerMC == null) {
        break missingId;
      }
      HomeHeaderBinding binding_header = HomeHeaderBinding.bind(headerMC);

      id = R.id.tab_layout2;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // Whatever TabLayoutBinding.bind throws surfaces here, before the root is cast.
      TabLayoutBinding binding_tabLayout = TabLayoutBinding.bind(tabLayout);

      // The root cast to LinearLayout comes last, so missing children, including those inside the
      // header, are reported before a wrong root type.
      return new MainScreenBinding((LinearLayout) rootView, container, binding_header,
          binding_tabLayout);
    }
    // Only IDs looked up in this method reach this message; failures inside the nested bind calls
    // carry their own messages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
