/*
 * Holds typed references to the cathodic_protection layout's root and 26 of its child views, so
 * callers reach them without repeated lookups. A caller either uses an inflate overload, which
 * inflates the layout and passes its root to bind, or calls bind on a root that is already
 * inflated. bind finds each child by resource ID in a fixed order. It then either builds an
 * instance through the constructor or throws, naming the first ID it could not find. Every field
 * is final and set once, so a built instance never changes which views it points to.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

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

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * concrete layout.
 */
public final class CathodicProtectionBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it was given to LinearLayout, so this is that
   * same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSaveCP;

  @NonNull
  public final DropDownView ddCPInstalled;

  /**
   * Unlike the other dd fields, this is a GeoCoordinateView. bind assigns the found view to that
   * type, so a view of another class under this ID fails in bind with ClassCastException.
   */
  @NonNull
  public final GeoCoordinateView ddLocation;

  @NonNull
  public final DropDownView ddRDX;

  @NonNull
  public final DropDownView ddSetup;

  @NonNull
  public final DropDownView ddTypeCoating;

  /**
   * Typed as DropDownView, not CustEditText like the other et fields, so code that treats it as an
   * edit text will not compile.
   */
  @NonNull
  public final DropDownView etRefElectrode;

  @NonNull
  public final CustEditText etSectionLength;

  @NonNull
  public final CustEditText etSite;

  @NonNull
  public final CustEditText etTagNumber;

  @NonNull
  public final LinearLayout ilAddMedia;

  @NonNull
  public final TextInputLayout ilSectionLength;

  @NonNull
  public final TextInputLayout ilSite;

  @NonNull
  public final TextInputLayout ilTagNumber;

  @NonNull
  public final ImageView ivUpDown;

  @NonNull
  public final LinearLayout llCPBaseline;

  @NonNull
  public final LinearLayout llSiteInfo;

  @NonNull
  public final MediaNewView newMediaView;

  @NonNull
  public final RecyclerView rvDocumentsHeader;

  @NonNull
  public final TableLayout tlCathodicProtection;

  @NonNull
  public final CustTextView tvAssetPlant;

  @NonNull
  public final CustTextView tvAssetTag;

  @NonNull
  public final CustTextView tvCPSystem;

  @NonNull
  public final CustTextView tvCpType;

  @NonNull
  public final CustTextView tvLineNo;

  @NonNull
  public final CustTextView tvSite;

  /**
   * Only assigns references and checks nothing. The non-null promise on each field is kept by
   * bind; a direct caller must supply all 27 views itself.
   */
  public CathodicProtectionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSaveCP,
      @NonNull DropDownView ddCPInstalled, @NonNull GeoCoordinateView ddLocation,
      @NonNull DropDownView ddRDX, @NonNull DropDownView ddSetup,
      @NonNull DropDownView ddTypeCoating, @NonNull DropDownView etRefElectrode,
      @NonNull CustEditText etSectionLength, @NonNull CustEditText etSite,
      @NonNull CustEditText etTagNumber, @NonNull LinearLayout ilAddMedia,
      @NonNull TextInputLayout ilSectionLength, @NonNull TextInputLayout ilSite,
      @NonNull TextInputLayout ilTagNumber, @NonNull ImageView ivUpDown,
      @NonNull LinearLayout llCPBaseline, @NonNull LinearLayout llSiteInfo,
      @NonNull MediaNewView newMediaView, @NonNull RecyclerView rvDocumentsHeader,
      @NonNull TableLayout tlCathodicProtection, @NonNull CustTextView tvAssetPlant,
      @NonNull CustTextView tvAssetTag, @NonNull CustTextView tvCPSystem,
      @NonNull CustTextView tvCpType, @NonNull CustTextView tvLineNo, @NonNull CustTextView tvSite) {
    this.rootView = rootView;
    this.btnSaveCP = btnSaveCP;
    this.ddCPInstalled = ddCPInstalled;
    this.ddLocation = ddLocation;
    this.ddRDX = ddRDX;
    this.ddSetup = ddSetup;
    this.ddTypeCoating = ddTypeCoating;
    this.etRefElectrode = etRefElectrode;
    this.etSectionLength = etSectionLength;
    this.etSite = etSite;
    this.etTagNumber = etTagNumber;
    this.ilAddMedia = ilAddMedia;
    this.ilSectionLength = ilSectionLength;
    this.ilSite = ilSite;
    this.ilTagNumber = ilTagNumber;
    this.ivUpDown = ivUpDown;
    this.llCPBaseline = llCPBaseline;
    this.llSiteInfo = llSiteInfo;
    this.newMediaView = newMediaView;
    this.rvDocumentsHeader = rvDocumentsHeader;
    this.tlCathodicProtection = tlCathodicProtection;
    this.tvAssetPlant = tvAssetPlant;
    this.tvAssetTag = tvAssetTag;
    this.tvCPSystem = tvCPSystem;
    this.tvCpType = tvCpType;
    this.tvLineNo = tvLineNo;
    this.tvSite = tvSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received as rootView, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static CathodicProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflated root's layout attributes are
    // not turned into layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CathodicProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attach is
    // always false. Attaching happens on the next line instead, because inflate called with attach
    // true returns the parent, and bind would then be handed the parent rather than the inflated
    // layout.
    View root = inflater.inflate(R.layout.cathodic_protection, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CathodicProtectionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Any break in this block skips the return and falls through to the throw below, with id still
    // holding the ID that was not found.
    missingId: {
      // id is set before each lookup so the error names exactly the view that failed. When several
      // views are absent, the order of these steps decides which one is reported.
      id = R.id.btnSaveCP;
      // findChildViewById searches rootView's descendants and returns null when none has this ID.
      // If the match is not a TextView, this assignment throws ClassCastException instead.
      TextView btnSaveCP = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCP == null) {
        break missingId;
      }

      id = R.id.ddCPInstalled;
      DropDownView ddCPInstalled = ViewBindings.findChildViewById(rootView, id);
      if (ddCPInstalled == null) {
        break missingId;
      }

      id = R.id.ddLocation;
      GeoCoordinateView ddLocation = ViewBindings.findChildViewById(rootView, id);
      if (ddLocation == null) {
        break missingId;
      }

      id = R.id.ddRDX;
      DropDownView ddRDX = ViewBindings.findChildViewById(rootView, id);
      if (ddRDX == null) {
        break missingId;
      }

      id = R.id.ddSetup;
      DropDownView ddSetup = ViewBindings.findChildViewById(rootView, id);
      if (ddSetup == null) {
        break missingId;
      }

      id = R.id.ddTypeCoating;
      DropDownView ddTypeCoating = ViewBindings.findChildViewById(rootView, id);
      if (ddTypeCoating == null) {
        break missingId;
      }

      id = R.id.etRefElectrode;
      DropDownView etRefElectrode = ViewBindings.findChildViewById(rootView, id);
      if (etRefElectrode == null) {
        break missingId;
      }

      id = R.id.etSectionLength;
      CustEditText etSectionLength = ViewBindings.findChildViewById(rootView, id);
      if (etSectionLength == null) {
        break missingId;
      }

      id = R.id.etSite;
      CustEditText etSite = ViewBindings.findChildViewById(rootView, id);
      if (etSite == null) {
        break missingId;
      }

      id = R.id.etTagNumber;
      CustEditText etTagNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTagNumber == null) {
        break missingId;
      }

      id = R.id.ilAddMedia;
      LinearLayout ilAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (ilAddMedia == null) {
        break missingId;
      }

      id = R.id.ilSectionLength;
      TextInputLayout ilSectionLength = ViewBindings.findChildViewById(rootView, id);
      if (ilSectionLength == null) {
        break missingId;
      }

      id = R.id.ilSite;
      TextInputLayout ilSite = ViewBindings.findChildViewById(rootView, id);
      if (ilSite == null) {
        break missingId;
      }

      id = R.id.ilTagNumber;
      TextInputLayout ilTagNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilTagNumber == null) {
        break missingId;
      }

      id = R.id.ivUpDown;
      ImageView ivUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDown == null) {
        break missingId;
      }

      id = R.id.llCPBaseline;
      LinearLayout llCPBaseline = ViewBindings.findChildViewById(rootView, id);
      if (llCPBaseline == null) {
        break missingId;
      }

      id = R.id.llSiteInfo;
      LinearLayout llSiteInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSiteInfo == null) {
        break missingId;
      }

      id = R.id.newMediaView;
      MediaNewView newMediaView = ViewBindings.findChildViewById(rootView, id);
      if (newMediaView == null) {
        break missingId;
      }

      id = R.id.rvDocumentsHeader;
      RecyclerView rvDocumentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvDocumentsHeader == null) {
        break missingId;
      }

      id = R.id.tlCathodicProtection;
      TableLayout tlCathodicProtection = ViewBindings.findChildViewById(rootView, id);
      if (tlCathodicProtection == null) {
        break missingId;
      }

      id = R.id.tvAssetPlant;
      CustTextView tvAssetPlant = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetPlant == null) {
        break missingId;
      }

      id = R.id.tvAssetTag;
      CustTextView tvAssetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTag == null) {
        break missingId;
      }

      id = R.id.tvCPSystem;
      CustTextView tvCPSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvCPSystem == null) {
        break missingId;
      }

      id = R.id.tvCpType;
      CustTextView tvCpType = ViewBindings.findChildViewById(rootView, id);
      if (tvCpType == null) {
        break missingId;
      }

      id = R.id.tvLineNo;
      CustTextView tvLineNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLineNo == null) {
        break missingId;
      }

      id = R.id.tvSite;
      CustTextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. If the layout's root is not a LinearLayout, the
      // cast throws ClassCastException here rather than the missing-view error.
      return new CathodicProtectionBinding((LinearLayout) rootView, btnSaveCP, ddCPInstalled,
          ddLocation, ddRDX, ddSetup, ddTypeCoating, etRefElectrode, etSectionLength, etSite,
          etTagNumber, ilAddMedia, ilSectionLength, ilSite, ilTagNumber, ivUpDown, llCPBaseline,
          llSiteInfo, newMediaView, rvDocumentsHeader, tlCathodicProtection, tvAssetPlant,
          tvAssetTag, tvCPSystem, tvCpType, tvLineNo, tvSite);
    }
    // Turns the numeric ID into its full resource name; for example, a missing tvSite gives a name
    // ending in id/tvSite.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when bind runs, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
