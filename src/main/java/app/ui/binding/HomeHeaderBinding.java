package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

/**
 * Header with text, icons and a nested SyncBarBinding in place of a plain sync bar view.
 */
public final class HomeHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView menu;

  // Same object as menu, under the name other callers read.
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CustTextView notificationsCounter;

  @NonNull
  public final ImageView notifications;

  // Same object as notifications, under the name other callers read.
  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final RelativeLayout options;

  @NonNull
  public final CustTextView subTitle;

  // Same object as subTitle, under the name other callers read.
  @NonNull
  public final CustTextView subtitleText;

  @NonNull
  public final SyncBarBinding syncBar;

  @NonNull
  public final CustTextView title;

  // Same object as title, under the name other callers read.
  @NonNull
  public final CustTextView titleText;

  @NonNull
  public final CustTextView welcome;

  // Same object as welcome, under the name other callers read.
  @NonNull
  public final CustTextView extraView;

  /**
   * Argument order differs from the fields. notificationsCounter, subTitle, title and welcome are
   * all CustTextView, so misordering them compiles but binds the wrong text views.
   */
  public HomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView menu,
      @NonNull ImageView notifications, @NonNull RelativeLayout options,
      @NonNull SyncBarBinding syncBar, @NonNull CustTextView notificationsCounter,
      @NonNull CustTextView subTitle, @NonNull CustTextView title,
      @NonNull CustTextView welcome) {
    this.rootView = rootView;
    this.menu = menu;
    this.backButton = menu;
    this.notificationsCounter = notificationsCounter;
    this.notifications = notifications;
    this.actionButton = notifications;
    this.options = options;
    this.subTitle = subTitle;
    this.subtitleText = subTitle;
    this.syncBar = syncBar;
    this.title = title;
    this.titleText = title;
    this.welcome = welcome;
    this.extraView = welcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the returned view. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.menu2;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.notifications;
      ImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.options;
      RelativeLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.sync_bar;
      // Found as a plain View and handed to SyncBarBinding.bind before the remaining lookups.
      // Anything that call throws surfaces before notificationsCounter and later views are
      // checked.
      View syncBar = ViewBindings.findChildViewById(rootView, id);
      if (syncBar == null) {
        break missingId;
      }
      SyncBarBinding binding_syncBar = SyncBarBinding.bind(syncBar);

      id = R.id.notifications_counter;
      CustTextView notificationsCounter = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCounter == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      CustTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      CustTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.welcome;
      CustTextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      return new HomeHeaderBinding((LinearLayout) rootView, menu, notifications, options,
          binding_syncBar, notificationsCounter, subTitle, title, welcome);
    }
    // id names the first view found missing, in lookup order; later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
