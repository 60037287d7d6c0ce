/*
 * Gives typed access to the settings layout: a ScrollView root holding a header, a back image, a
 * data switch and four text views. The inflate overloads inflate the layout and delegate to bind.
 * bind finds the header view, wraps it in a nested Header2Binding and then looks up the remaining
 * six children in order. It throws with the first missing ID, and otherwise builds the binding
 * from the nested header binding and the six views.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Holds a nested binding rather than a View, so the header's own children are reached through
   * this object and its root through its getRoot.
   */
  @NonNull
  public final Header2Binding header;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SwitchCompat dataSwitch;

  @NonNull
  public final CustTextView description;

  @NonNull
  public final CustTextView dataConnectionDescription;

  @NonNull
  public final CustTextView label;

  @NonNull
  public final CustTextView title;

  /**
   * The header parameter takes the already-built Header2Binding, so a caller constructing this
   * directly must bind the header view itself first.
   */
  public SettingsBinding(@NonNull ScrollView rootView, @NonNull Header2Binding header,
      @NonNull ImageView ivBack, @NonNull SwitchCompat switchData, @NonNull CustTextView tvDesc,
      @NonNull CustTextView tvDescriptionDataConnection, @NonNull CustTextView tvLabel,
      @NonNull CustTextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.back = ivBack;
    this.dataSwitch = switchData;
    this.description = tvDesc;
    this.dataConnectionDescription = tvDescriptionDataConnection;
    this.label = tvLabel;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // The first missing child view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header;
      // The header is looked up as a plain View because only Header2Binding.bind needs its
      // concrete type.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Header2Binding.bind is called before the remaining lookups, so it runs even when a later
      // view turns out to be missing.
      Header2Binding binding_header = Header2Binding.bind(header);

      // id is reassigned only after the header lookup has succeeded, so a break from here on names
      // the view missing at that step. For example, a missing switch_data leaves id at
      // R.id.switch_data.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.switch_data;
      SwitchCompat switchData = ViewBindings.findChildViewById(rootView, id);
      if (switchData == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      CustTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_description_data_connection;
      CustTextView tvDescriptionDataConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionDataConnection == null) {
        break missingId;
      }

      id = R.id.tv_label;
      CustTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ScrollView cast runs last, so a different root type surfaces as ClassCastException
      // after all lookups and the header binding have succeeded.
      return new SettingsBinding((ScrollView) rootView, binding_header, ivBack, switchData, tvDesc,
          tvDescriptionDataConnection, tvLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
