/*
 * Binds the instrument_asset layout, exposing its RelativeLayout root and six required descendant
 * views as final fields. Callers either call inflate, which creates the layout and passes its root
 * on to bind, or call bind on an existing root. bind looks the views up in a fixed order and
 * throws at the first one it cannot find, so a returned binding has every field filled from that
 * root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class InstrumentAssetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView assetCard;

  @NonNull
  public final LinearLayout assetLayout;

  @NonNull
  public final CustTextView instrumentTag;

  @NonNull
  public final CustTextView lineNumber;

  @NonNull
  public final CustTextView locationDescription;

  @NonNull
  public final CustTextView system;

  /**
   * Keeps the references as passed. The annotations are not checked at run time; bind is the place
   * where absence is detected.
   */
  public InstrumentAssetBinding(@NonNull RelativeLayout rootView, @NonNull CardView assetCard,
      @NonNull LinearLayout assetLayout, @NonNull CustTextView instrumentTag,
      @NonNull CustTextView lineNumber, @NonNull CustTextView locationDescription,
      @NonNull CustTextView system) {
    this.rootView = rootView;
    this.assetCard = assetCard;
    this.assetLayout = assetLayout;
    this.instrumentTag = instrumentTag;
    this.lineNumber = lineNumber;
    this.locationDescription = locationDescription;
    this.system = system;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstrumentAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstrumentAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters without being attached. The root is added
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.instrument_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstrumentAssetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each null result jumps past the return with id still pointing at the view that was not
    // found. For example, if instrument_tag is absent, the exception names instrument_tag and the
    // three lookups after it are skipped.
    missingId: {
      id = R.id.asset_card;
      CardView assetCard = ViewBindings.findChildViewById(rootView, id);
      if (assetCard == null) {
        break missingId;
      }

      id = R.id.asset_layout;
      LinearLayout assetLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetLayout == null) {
        break missingId;
      }

      id = R.id.instrument_tag;
      CustTextView instrumentTag = ViewBindings.findChildViewById(rootView, id);
      if (instrumentTag == null) {
        break missingId;
      }

      id = R.id.line_number;
      CustTextView lineNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineNumber == null) {
        break missingId;
      }

      id = R.id.location_description;
      CustTextView locationDescription = ViewBindings.findChildViewById(rootView, id);
      if (locationDescription == null) {
        break missingId;
      }

      id = R.id.system;
      CustTextView system = ViewBindings.findChildViewById(rootView, id);
      if (system == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. A different root type fails
      // here with ClassCastException, not with the missing-view message.
      return new InstrumentAssetBinding((RelativeLayout) rootView, assetCard, assetLayout,
          instrumentTag, lineNumber, locationDescription, system);
    }
    // The message carries the resource name of the failed id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
