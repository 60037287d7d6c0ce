/*
 * Binds the grade codes layout, whose root is a ConstraintLayout, to typed references to a
 * checkbox, a down-arrow image, a radio group and two text views. Either inflate overload builds
 * the view tree and passes it to bind. bind resolves the five children by ID and throws if any is
 * absent.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class GradeCodesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CheckBox codes;
    @NonNull
    public final ImageView downArrow;
    @NonNull
    public final RadioGroup gradeGroup;
    @NonNull
    public final CustTextView grade;
    @NonNull
    public final CustTextView titleCode;

    /**
     * Parameter order follows bind's lookup order. tvGrade and tvTitleCode share a type, so
     * swapping them compiles but wires the wrong text views.
     */
    public GradeCodesBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbCodes,
                             @NonNull ImageView ivDownArrow, @NonNull RadioGroup rbGrade,
                             @NonNull CustTextView tvGrade, @NonNull CustTextView tvTitleCode) {
        this.rootView = rootView;
        this.codes = cbCodes;
        this.downArrow = ivDownArrow;
        this.gradeGroup = rbGrade;
        this.grade = tvGrade;
        this.titleCode = tvTitleCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GradeCodesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GradeCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.grade_codes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GradeCodesBinding bind(@NonNull View rootView) {
        // Each step goes ahead only when the previous view was found. With rb_grade missing,
        // control skips to the throw with id still set to R.id.rb_grade.
        int id;
        id = R.id.cb_codes;
        CheckBox cbCodes = ViewBindings.findChildViewById(rootView, id);
        if (cbCodes != null) {
            id = R.id.iv_down_arrow;
            ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivDownArrow != null) {
                id = R.id.rb_grade;
                RadioGroup rbGrade = ViewBindings.findChildViewById(rootView, id);
                if (rbGrade != null) {
                    id = R.id.tv_grade;
                    CustTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
                    if (tvGrade != null) {
                        id = R.id.tv_title_code;
                        CustTextView tvTitleCode = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitleCode != null) {
                            // Casting requires the root of the bound tree to be a
                            // ConstraintLayout. On any other root, bind throws ClassCastException
                            // after all five children were found.
                            return new GradeCodesBinding((ConstraintLayout) rootView, cbCodes, ivDownArrow, rbGrade,
                                                        tvGrade, tvTitleCode);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the thrown NullPointerException carries the
        // resource name of that missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
