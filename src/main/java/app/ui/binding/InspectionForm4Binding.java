/*
 * Binds the inspection form: a scrolling page with title, point and type labels, geo coordinates,
 * two lists, a comment box, an included media menu and a save control. Either inflate overload
 * reaches bind. bind resolves fourteen children in a fixed order, wraps the media include in its
 * own binding, and throws on the first absent id, naming it. The constructor takes fifteen views,
 * the root plus the fourteen children, and fills twenty-three fields, because eight of the views
 * are each stored under two names. Callers may read either name and will reach the same view.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.CustTextView;

public final class InspectionForm4Binding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * The comment_container view. bind does not relate it to commentInput or inspectionComments, so
   * its containment is set only by the layout.
   */
  @NonNull
  public final ConstraintLayout commentContainer;

  /**
   * Found by comment_input. It is looked up on its own rather than taken from inspectionComments,
   * so it is not tied in code to that TextInputLayout.
   */
  @NonNull
  public final CustEditText commentInput;

  // Same view as commentInput, under the name other callers read.
  @NonNull
  public final CustEditText etAdditionalNotes;

  @NonNull
  public final LinearLayout addMediaLayout;

  /**
   * A separate TextInputLayout found by the inspection_comments id. Its text box is reached
   * through commentInput, not through this field.
   */
  @NonNull
  public final TextInputLayout inspectionComments;

  /**
   * Holds a MediaMenuBinding built from the included_media root, not a plain view. Its child views
   * are reached through that nested binding.
   */
  @NonNull
  public final MediaMenuBinding includedMedia;

  // Same view as includedMedia, under the name other callers read.
  @NonNull
  public final MediaMenuBinding mediaLayout;

  @NonNull
  public final RecyclerView codesList;

  // Same view as codesList, under the name other callers read.
  @NonNull
  public final RecyclerView rvCodes;

  @NonNull
  public final RecyclerView inspectionItems;

  // Same view as inspectionItems, under the name other callers read.
  @NonNull
  public final RecyclerView rvInspectionItems;

  /**
   * Bound from the title3 id. The numbered id does not match the field name, so layout edits must
   * keep title3.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView geoCoords;

  // Same view as geoCoords, under the name other callers read.
  @NonNull
  public final TextView tvGeoCoordinates;

  @NonNull
  public final CustTextView saveInspection;

  // Same view as saveInspection, under the name other callers read.
  @NonNull
  public final CustTextView btnSaveInspection;

  /**
   * pointLabel and pointedLabel are two separate views, point_label and pointed_label. Only
   * pointedLabel also appears as tvPointNumber.
   */
  @NonNull
  public final CustTextView pointLabel;

  @NonNull
  public final CustTextView pointedLabel;

  // Same view as pointedLabel, under the name other callers read.
  @NonNull
  public final CustTextView tvPointNumber;

  /**
   * typeLabel and typedLabel are separate views, type_label and typed_label. Only typedLabel also
   * appears as tvType.
   */
  @NonNull
  public final CustTextView typeLabel;

  @NonNull
  public final CustTextView typedLabel;

  // Same view as typedLabel, under the name other callers read.
  @NonNull
  public final CustTextView tvType;

  /**
   * The fifteen parameters are positional, and several share a type: two RecyclerViews, two
   * TextViews and five CustTextViews. Passing codesList and inspectionItems in each other's places
   * would compile and bind the wrong list to rvCodes.
   */
  public InspectionForm4Binding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout commentContainer, @NonNull CustEditText commentInput,
      @NonNull LinearLayout addMediaLayout, @NonNull TextInputLayout inspectionComments,
      @NonNull MediaMenuBinding includedMedia, @NonNull RecyclerView codesList,
      @NonNull RecyclerView inspectionItems, @NonNull TextView title, @NonNull TextView geoCoords,
      @NonNull CustTextView saveInspection, @NonNull CustTextView pointLabel,
      @NonNull CustTextView pointedLabel, @NonNull CustTextView typeLabel,
      @NonNull CustTextView typedLabel) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.commentInput = commentInput;
    this.etAdditionalNotes = commentInput;
    this.addMediaLayout = addMediaLayout;
    this.inspectionComments = inspectionComments;
    this.includedMedia = includedMedia;
    this.mediaLayout = includedMedia;
    this.codesList = codesList;
    this.rvCodes = codesList;
    this.inspectionItems = inspectionItems;
    this.rvInspectionItems = inspectionItems;
    this.title = title;
    this.geoCoords = geoCoords;
    this.tvGeoCoordinates = geoCoords;
    this.saveInspection = saveInspection;
    this.btnSaveInspection = saveInspection;
    this.pointLabel = pointLabel;
    this.pointedLabel = pointedLabel;
    this.tvPointNumber = pointedLabel;
    this.typeLabel = typeLabel;
    this.typedLabel = typedLabel;
    this.tvType = typedLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionForm4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionForm4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The next step attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inspection_form4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectionForm4Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The order is comment_container, comment_input, add_media_layout, inspection_comments,
    // included_media, codes_list, inspection_items, title3, geo_coords, save_inspection,
    // point_label, pointed_label, type_label, typed_label. For example, with both codes_list and
    // typed_label absent, only codes_list is reported.
    missingId: {
      id = R.id.comment_container;
      ConstraintLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.comment_input;
      CustEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.add_media_layout;
      LinearLayout addMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMediaLayout == null) {
        break missingId;
      }

      id = R.id.inspection_comments;
      TextInputLayout inspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (inspectionComments == null) {
        break missingId;
      }

      id = R.id.included_media;
      View includedMedia = ViewBindings.findChildViewById(rootView, id);
      if (includedMedia == null) {
        break missingId;
      }
      // MediaMenuBinding.bind runs before the remaining lookups, so a problem inside the media
      // menu surfaces as that binding's exception, even if later views such as codes_list are also
      // absent.
      MediaMenuBinding binding_includedMedia = MediaMenuBinding.bind(includedMedia);

      id = R.id.codes_list;
      RecyclerView codesList = ViewBindings.findChildViewById(rootView, id);
      if (codesList == null) {
        break missingId;
      }

      id = R.id.inspection_items;
      RecyclerView inspectionItems = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItems == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.geo_coords;
      TextView geoCoords = ViewBindings.findChildViewById(rootView, id);
      if (geoCoords == null) {
        break missingId;
      }

      id = R.id.save_inspection;
      CustTextView saveInspection = ViewBindings.findChildViewById(rootView, id);
      if (saveInspection == null) {
        break missingId;
      }

      id = R.id.point_label;
      CustTextView pointLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointLabel == null) {
        break missingId;
      }

      id = R.id.pointed_label;
      CustTextView pointedLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointedLabel == null) {
        break missingId;
      }

      id = R.id.type_label;
      CustTextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.typed_label;
      CustTextView typedLabel = ViewBindings.findChildViewById(rootView, id);
      if (typedLabel == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all fourteen children are found and the media menu is
      // bound.
      return new InspectionForm4Binding((ScrollView) rootView, commentContainer, commentInput,
          addMediaLayout, inspectionComments, binding_includedMedia, codesList, inspectionItems,
          title, geoCoords, saveInspection, pointLabel, pointedLabel, typeLabel, typedLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
