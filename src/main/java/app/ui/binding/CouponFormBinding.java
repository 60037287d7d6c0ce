/*
 * Binds the coupon_form layout, holding typed references to its two date drop-downs, seven edit
 * texts and seven TextInputLayouts, plus geo coordinate and media views, a document list and two
 * labels. inflate builds the tree and passes it to bind, which looks up twenty-five children by id
 * in a fixed order. bind stops at the first missing child and throws with that child's resource
 * name; otherwise it builds the instance. The root RelativeLayout is stored twice, as rootView and
 * as tlFeature.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;
import com.elrato.android.customviews.DropDownView;
import com.elrato.android.customviews.GeoCoordinateView;
import com.elrato.android.customviews.MediaNewView;

public final class CouponFormBinding implements ViewBinding {
  /**
   * Refers to the same RelativeLayout as tlFeature, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backGroundLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final DropDownView ddvInstallationDateAndTime;

  @NonNull
  public final DropDownView ddvRetrievalDateAndTime;

  @NonNull
  public final CustEditText etCouponSerialNumber;

  @NonNull
  public final CustEditText etCouponTypeAndMaterial;

  @NonNull
  public final CustEditText etDeepestPit;

  @NonNull
  public final CustEditText etInspectionComments;

  @NonNull
  public final CustEditText etInstallWeight;

  @NonNull
  public final CustEditText etRetrievalWeight;

  @NonNull
  public final CustEditText etWeightAfterCleaning;

  @NonNull
  public final GeoCoordinateView gcvGeoCoordinates;

  /**
   * ilAddMedia is a LinearLayout found under il_add_media2, while the other il fields are
   * TextInputLayouts.
   */
  @NonNull
  public final LinearLayout ilAddMedia;

  /**
   * The seven TextInputLayout fields share name stems with the seven CustEditText fields, but bind
   * checks every id separately, so a layout that drops either id of a pair fails to bind.
   */
  @NonNull
  public final TextInputLayout ilCouponSerialNumber;

  @NonNull
  public final TextInputLayout ilCouponTypeAndMaterial;

  @NonNull
  public final TextInputLayout ilDeepestPit;

  @NonNull
  public final TextInputLayout ilInspectionComments;

  @NonNull
  public final TextInputLayout ilInstallWeight;

  @NonNull
  public final TextInputLayout ilRetrievalWeight;

  @NonNull
  public final TextInputLayout ilWeightAfterCleaning;

  @NonNull
  public final MediaNewView newMediaView;

  @NonNull
  public final RelativeLayout relAddMedia;

  @NonNull
  public final RecyclerView rvDocuments;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout tlFeature;

  @NonNull
  public final CustTextView tvCouponIndex;

  @NonNull
  public final CustTextView tvCouponType;

  /**
   * Takes twenty-seven arguments matched only by position. Several runs share a type, such as
   * seven CustEditText and seven TextInputLayout, so reordering arguments at a call site compiles
   * yet binds views to the wrong fields.
   */
  public CouponFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backGroundLayout,
      @NonNull LinearLayout couponLayout, @NonNull DropDownView ddvInstallationDateAndTime,
      @NonNull DropDownView ddvRetrievalDateAndTime, @NonNull CustEditText etCouponSerialNumber,
      @NonNull CustEditText etCouponTypeAndMaterial, @NonNull CustEditText etDeepestPit,
      @NonNull CustEditText etInspectionComments,
      @NonNull CustEditText etInstallWeight,
      @NonNull CustEditText etRetrievalWeight,
      @NonNull CustEditText etWeightAfterCleaning,
      @NonNull GeoCoordinateView gcvGeoCoordinates,
      @NonNull LinearLayout ilAddMedia,
      @NonNull TextInputLayout ilCouponSerialNumber,
      @NonNull TextInputLayout ilCouponTypeAndMaterial, @NonNull TextInputLayout ilDeepestPit,
      @NonNull TextInputLayout ilInspectionComments,
      @NonNull TextInputLayout ilInstallWeight,
      @NonNull TextInputLayout ilRetrievalWeight, @NonNull TextInputLayout ilWeightAfterCleaning,
      @NonNull MediaNewView newMediaView, @NonNull RelativeLayout relAddMedia,
      @NonNull RecyclerView rvDocuments, @NonNull RelativeLayout tlFeature,
      @NonNull CustTextView tvCouponIndex,
      @NonNull CustTextView tvCouponType) {
    this.rootView = rootView;
    this.backGroundLayout = backGroundLayout;
    this.couponLayout = couponLayout;
    this.ddvInstallationDateAndTime = ddvInstallationDateAndTime;
    this.ddvRetrievalDateAndTime = ddvRetrievalDateAndTime;
    this.etCouponSerialNumber = etCouponSerialNumber;
    this.etCouponTypeAndMaterial = etCouponTypeAndMaterial;
    this.etDeepestPit = etDeepestPit;
    this.etInspectionComments = etInspectionComments;
    this.etInstallWeight = etInstallWeight;
    this.etRetrievalWeight = etRetrievalWeight;
    this.etWeightAfterCleaning = etWeightAfterCleaning;
    this.gcvGeoCoordinates = gcvGeoCoordinates;
    this.ilAddMedia = ilAddMedia;
    this.ilCouponSerialNumber = ilCouponSerialNumber;
    this.ilCouponTypeAndMaterial = ilCouponTypeAndMaterial;
    this.ilDeepestPit = ilDeepestPit;
    this.ilInspectionComments = ilInspectionComments;
    this.ilInstallWeight = ilInstallWeight;
    this.ilRetrievalWeight = ilRetrievalWeight;
    this.ilWeightAfterCleaning = ilWeightAfterCleaning;
    this.newMediaView = newMediaView;
    this.relAddMedia = relAddMedia;
    this.rvDocuments = rvDocuments;
    this.tlFeature = tlFeature;
    this.tvCouponIndex = tvCouponIndex;
    this.tvCouponType = tvCouponType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so parent only supplies layout params; attaching is done by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups follow field order, with tlFeature needing none. The first null ends the block, so
      // if both et_deepest_pit and il_deepest_pit were absent, only et_deepest_pit would be named
      // in the message.
      id = R.id.back_ground_layout;
      LinearLayout backGroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backGroundLayout == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      // Several ids here carry a 2 suffix that the field names lack; the id as written decides
      // which view is bound, not the field name.
      id = R.id.ddv_installation_date_and_time2;
      // The generic result is cast to DropDownView on assignment, so a view of another class under
      // this id throws ClassCastException instead of counting as missing.
      DropDownView ddvInstallationDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (ddvInstallationDateAndTime == null) {
        break missingId;
      }

      id = R.id.ddv_retrieval_date_and_time2;
      DropDownView ddvRetrievalDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (ddvRetrievalDateAndTime == null) {
        break missingId;
      }

      id = R.id.et_coupon_serial_number;
      CustEditText etCouponSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCouponSerialNumber == null) {
        break missingId;
      }

      id = R.id.et_coupon_type_and_material;
      CustEditText etCouponTypeAndMaterial = ViewBindings.findChildViewById(rootView, id);
      if (etCouponTypeAndMaterial == null) {
        break missingId;
      }

      id = R.id.et_deepest_pit;
      CustEditText etDeepestPit = ViewBindings.findChildViewById(rootView, id);
      if (etDeepestPit == null) {
        break missingId;
      }

      id = R.id.et_inspection_comments2;
      CustEditText etInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (etInspectionComments == null) {
        break missingId;
      }

      id = R.id.et_install_weight;
      CustEditText etInstallWeight = ViewBindings.findChildViewById(rootView, id);
      if (etInstallWeight == null) {
        break missingId;
      }

      id = R.id.et_retrieval_weight;
      CustEditText etRetrievalWeight = ViewBindings.findChildViewById(rootView, id);
      if (etRetrievalWeight == null) {
        break missingId;
      }

      id = R.id.et_weight_after_cleaning;
      CustEditText etWeightAfterCleaning = ViewBindings.findChildViewById(rootView, id);
      if (etWeightAfterCleaning == null) {
        break missingId;
      }

      id = R.id.gcv_geo_coordinates2;
      GeoCoordinateView gcvGeoCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (gcvGeoCoordinates == null) {
        break missingId;
      }

      id = R.id.il_add_media2;
      LinearLayout ilAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (ilAddMedia == null) {
        break missingId;
      }

      id = R.id.il_coupon_serial_number;
      TextInputLayout ilCouponSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilCouponSerialNumber == null) {
        break missingId;
      }

      id = R.id.il_coupon_type_and_material;
      TextInputLayout ilCouponTypeAndMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ilCouponTypeAndMaterial == null) {
        break missingId;
      }

      id = R.id.il_deepest_pit;
      TextInputLayout ilDeepestPit = ViewBindings.findChildViewById(rootView, id);
      if (ilDeepestPit == null) {
        break missingId;
      }

      id = R.id.il_inspection_comments2;
      TextInputLayout ilInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (ilInspectionComments == null) {
        break missingId;
      }

      id = R.id.il_install_weight;
      TextInputLayout ilInstallWeight = ViewBindings.findChildViewById(rootView, id);
      if (ilInstallWeight == null) {
        break missingId;
      }

      id = R.id.il_retrieval_weight;
      TextInputLayout ilRetrievalWeight = ViewBindings.findChildViewById(rootView, id);
      if (ilRetrievalWeight == null) {
        break missingId;
      }

      id = R.id.il_weight_after_cleaning;
      TextInputLayout ilWeightAfterCleaning = ViewBindings.findChildViewById(rootView, id);
      if (ilWeightAfterCleaning == null) {
        break missingId;
      }

      id = R.id.new_media_view2;
      MediaNewView newMediaView = ViewBindings.findChildViewById(rootView, id);
      if (newMediaView == null) {
        break missingId;
      }

      id = R.id.rel_add_media2;
      RelativeLayout relAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (relAddMedia == null) {
        break missingId;
      }

      id = R.id.rv_documents2;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      // The feature layout is the root view itself.
      RelativeLayout tlFeature = (RelativeLayout) rootView;

      // Reaching this lookup means the root cast just above succeeded; a root of another class
      // throws ClassCastException there, before the last two ids are checked.
      id = R.id.tv_coupon_index;
      CustTextView tvCouponIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponIndex == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      CustTextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      // The root goes in as both the first argument and the twenty-fifth, which is tlFeature; all
      // other arguments line up with the constructor's parameter order.
      return new CouponFormBinding(tlFeature, backGroundLayout,
          couponLayout, ddvInstallationDateAndTime, ddvRetrievalDateAndTime, etCouponSerialNumber,
          etCouponTypeAndMaterial, etDeepestPit, etInspectionComments,
          etInstallWeight, etRetrievalWeight,
          etWeightAfterCleaning, gcvGeoCoordinates, ilAddMedia,
          ilCouponSerialNumber, ilCouponTypeAndMaterial, ilDeepestPit, ilInspectionComments,
          ilInstallWeight, ilRetrievalWeight, ilWeightAfterCleaning, newMediaView,
          relAddMedia, rvDocuments, tlFeature, tvCouponIndex, tvCouponType);
    }
    // Only reached through a break, with id naming the lookup that failed; for example, a missing
    // tv_coupon_type gives a message ending in id/tv_coupon_type. NullPointerException is
    // unchecked, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
