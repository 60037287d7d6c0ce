/*
 * Gives typed access to the views of the profile_settings layout, whose root is a ScrollView.
 * inflate creates the tree and hands it to bind, which looks up 28 children by id in a fixed
 * order, stops at the first one not found, and otherwise passes them all to the constructor. The
 * constructor stores each view in a final field. Several views are also stored under a second
 * field name, and a few fields carry names that differ from the id they were found by, so code
 * using this class must go by the field, not the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralridor.customviews.CircleImageView;
import com.elrato.android.R;
import com.elrato.android.customviews.CustTextView;

/**
 * Holds references only and sets no listeners or text, so all behavior on these views comes from
 * callers.
 */
public final class ProfileSettingsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivAppSettings;

  @NonNull
  public final ImageView ivClose;

  // Same view as ivClose, under the name other callers read.
  @NonNull
  public final ImageView closeMenu;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivLegal;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final CircleImageView ivProfile;

  // Same view as ivProfile, under the name other callers read.
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlAppSettings;

  /**
   * Holds the view found by R.id.rl_feedback; the constructor's rlFeedback argument lands here.
   */
  @NonNull
  public final RelativeLayout sendFeedback;

  /**
   * Holds the view found by R.id.rl_legal, passed in as rlLegal.
   */
  @NonNull
  public final RelativeLayout legalInformation;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final CustTextView tvAccountSettings;

  /**
   * Holds the view found by R.id.tv_app_settings, passed to the constructor as tvAppSettings;
   * there is no tvAppSettings field.
   */
  @NonNull
  public final CustTextView refreshHome;

  @NonNull
  public final CustTextView tvDataAndWifi;

  // Same view as tvDataAndWifi, under the name other callers read.
  @NonNull
  public final CustTextView dataConnection;

  @NonNull
  public final CustTextView tvDataStorage;

  // Same view as tvDataStorage, under the name other callers read.
  @NonNull
  public final CustTextView dataStorage;

  @NonNull
  public final CustTextView tvEmail;

  // Same view as tvEmail, under the name other callers read.
  @NonNull
  public final CustTextView userEmail;

  @NonNull
  public final CustTextView tvFeedback;

  @NonNull
  public final CustTextView tvGeoLocations;

  // Same view as tvGeoLocations, under the name other callers read.
  @NonNull
  public final CustTextView geoLocation;

  @NonNull
  public final CustTextView tvInitials;

  // Same view as tvInitials, under the name other callers read.
  @NonNull
  public final CustTextView userInitials;

  @NonNull
  public final CustTextView tvLegal;

  @NonNull
  public final CustTextView tvLogout;

  @NonNull
  public final CustTextView tvName;

  // Same view as tvName, under the name other callers read.
  @NonNull
  public final CustTextView userName;

  /**
   * Found by R.id.tv_notifications; this is kept apart from syncDetails, which holds the
   * tv_sync_details view.
   */
  @NonNull
  public final CustTextView tvNotifications;

  /**
   * Holds the view found by R.id.tv_sync_details, which the constructor takes as its last
   * argument.
   */
  @NonNull
  public final CustTextView syncDetails;

  @NonNull
  public final CustTextView tvPassword;

  // Same view as tvPassword, under the name other callers read.
  @NonNull
  public final CustTextView changePassword;

  @NonNull
  public final CustTextView tvPersonalDetails;

  // Same view as tvPersonalDetails, under the name other callers read.
  @NonNull
  public final CustTextView personalDetails;

  @NonNull
  public final CustTextView tvVersion;

  // Same view as tvVersion, under the name other callers read.
  @NonNull
  public final CustTextView versionText;

  /**
   * Parameters are positional and many share a type, so the call in bind must list them in exactly
   * this order. Swapping two CustTextView arguments would compile and bind the wrong views.
   * tvSyncDetails comes last, after tvVersion, not next to tvNotifications.
   */
  public ProfileSettingsBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAccount,
      @NonNull ImageView ivAppSettings, @NonNull ImageView ivClose, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivLegal, @NonNull ImageView ivLogout,
      @NonNull CircleImageView ivProfile, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlAppSettings, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlLegal, @NonNull RelativeLayout rlLogout,
      @NonNull CustTextView tvAccountSettings, @NonNull CustTextView tvAppSettings,
      @NonNull CustTextView tvDataAndWifi, @NonNull CustTextView tvDataStorage,
      @NonNull CustTextView tvEmail, @NonNull CustTextView tvFeedback,
      @NonNull CustTextView tvGeoLocations, @NonNull CustTextView tvInitials,
      @NonNull CustTextView tvLegal, @NonNull CustTextView tvLogout, @NonNull CustTextView tvName,
      @NonNull CustTextView tvNotifications, @NonNull CustTextView tvPassword,
      @NonNull CustTextView tvPersonalDetails, @NonNull CustTextView tvVersion,
      @NonNull CustTextView tvSyncDetails) {
    this.rootView = rootView;
    this.ivAccount = ivAccount;
    this.ivAppSettings = ivAppSettings;
    this.ivClose = ivClose;
    // Alias fields get the same reference, so reading either name returns one view object.
    this.closeMenu = ivClose;
    this.ivFeedback = ivFeedback;
    this.ivLegal = ivLegal;
    this.ivLogout = ivLogout;
    this.ivProfile = ivProfile;
    this.profileImage = ivProfile;
    this.rlAccount = rlAccount;
    this.rlAppSettings = rlAppSettings;
    this.sendFeedback = rlFeedback;
    this.legalInformation = rlLegal;
    this.rlLogout = rlLogout;
    this.tvAccountSettings = tvAccountSettings;
    this.refreshHome = tvAppSettings;
    this.tvDataAndWifi = tvDataAndWifi;
    this.dataConnection = tvDataAndWifi;
    this.tvDataStorage = tvDataStorage;
    this.dataStorage = tvDataStorage;
    this.tvEmail = tvEmail;
    this.userEmail = tvEmail;
    this.tvFeedback = tvFeedback;
    this.tvGeoLocations = tvGeoLocations;
    this.geoLocation = tvGeoLocations;
    this.tvInitials = tvInitials;
    this.userInitials = tvInitials;
    this.tvLegal = tvLegal;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.userName = tvName;
    this.tvNotifications = tvNotifications;
    this.syncDetails = tvSyncDetails;
    this.tvPassword = tvPassword;
    this.changePassword = tvPassword;
    this.tvPersonalDetails = tvPersonalDetails;
    this.personalDetails = tvPersonalDetails;
    this.tvVersion = tvVersion;
    this.versionText = tvVersion;
  }

  /**
   * Returns the ScrollView that bind cast the root to, so callers get the scrolling container
   * rather than a plain View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the inflated ScrollView itself,
    // which bind casts. A non-null parent still supplies layout params, and attachment happens by
    // hand below.
    View root = inflater.inflate(R.layout.profile_settings, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a child that is not found throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, if iv_feedback is absent, the block exits at that step with id equal to
      // R.id.iv_feedback, and no later view is searched.
      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_app_settings;
      ImageView ivAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSettings == null) {
        break missingId;
      }

      // Uses iv_close2, not iv_close; the view is later stored as both ivClose and closeMenu.
      id = R.id.iv_close2;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_legal;
      ImageView ivLegal = ViewBindings.findChildViewById(rootView, id);
      if (ivLegal == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      // The lookup result is typed as CircleImageView, so the view under iv_profile2 must be that
      // class or this assignment throws ClassCastException.
      id = R.id.iv_profile2;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // The five RelativeLayout rows are looked up after all the ImageViews; the order matters
      // only for which id is reported when several are absent.
      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_app_settings;
      RelativeLayout rlAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlAppSettings == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_legal;
      RelativeLayout rlLegal = ViewBindings.findChildViewById(rootView, id);
      if (rlLegal == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.tv_account_settings;
      CustTextView tvAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSettings == null) {
        break missingId;
      }

      id = R.id.tv_app_settings;
      CustTextView tvAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSettings == null) {
        break missingId;
      }

      id = R.id.tv_data_and_wifi;
      CustTextView tvDataAndWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvDataAndWifi == null) {
        break missingId;
      }

      id = R.id.tv_data_storage;
      CustTextView tvDataStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvDataStorage == null) {
        break missingId;
      }

      id = R.id.tv_email2;
      CustTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      CustTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_geo_locations;
      CustTextView tvGeoLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoLocations == null) {
        break missingId;
      }

      // This is the one id in this method without an iv_, rl_ or tv_ prefix, and it yields
      // tvInitials.
      id = R.id.initials;
      CustTextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tv_legal;
      CustTextView tvLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvLegal == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      CustTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      CustTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      CustTextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tv_password;
      CustTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_personal_details;
      CustTextView tvPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDetails == null) {
        break missingId;
      }

      id = R.id.tv_version;
      CustTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Checked last, after tv_version, matching the position of tvSyncDetails at the end of the
      // constructor's parameter list.
      id = R.id.tv_sync_details;
      CustTextView tvSyncDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncDetails == null) {
        break missingId;
      }

      // Reached only when all 28 children were found. The cast throws ClassCastException if the
      // bound root is not a ScrollView.
      return new ProfileSettingsBinding((ScrollView) rootView, ivAccount, ivAppSettings, ivClose,
          ivFeedback, ivLegal, ivLogout, ivProfile, rlAccount, rlAppSettings, rlFeedback,
          rlLegal, rlLogout, tvAccountSettings, tvAppSettings, tvDataAndWifi, tvDataStorage,
          tvEmail, tvFeedback, tvGeoLocations, tvInitials, tvLegal, tvLogout, tvName,
          tvNotifications, tvPassword, tvPersonalDetails, tvVersion, tvSyncDetails);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
