/*
 * Header2Binding holds typed references to a header layout's RelativeLayout root and its five
 * required children. inflate builds the view from R.layout.header2 without attaching it, adds it
 * to parent only when asked, and passes it to bind. bind looks up each child in turn and fails on
 * the first missing one, naming it by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.elrato.android.customviews.CustTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.R;

/**
 * Settings screen header: a back arrow, the profile picture with the initials shown when there is
 * no picture, the user name and the e-mail address.
 */
public final class Header2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustTextView initials;

  @NonNull
  public final CustTextView username;

  @NonNull
  public final CustTextView email;

  public Header2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull ImageView image, @NonNull CustTextView initials, @NonNull CustTextView username, @NonNull CustTextView email) {
    this.rootView = rootView;
    this.back = back;
    this.image = image;
    this.initials = initials;
    this.username = username;
    this.email = email;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Header2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Header2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root, while parent only
    // supplies layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Header2Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the view that was not found.
    int id;
    // Lookups run in field order. The first null leaves the block, so later children are never
    // searched or reported.
    missingId: {
      id = R.id.header_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.header_initials;
      CustTextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.header_username;
      CustTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.header_email;
      CustTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five lookups succeed. A root of another type
      // throws ClassCastException.
      return new Header2Binding((RelativeLayout) rootView, back, image, initials, username, email);
    }
    // Reached only by a break. getResourceName turns the numeric id into its name for the message,
    // and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
