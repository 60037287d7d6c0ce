/*
 * Wraps the check_list layout in typed, final references to its root and five child views. The
 * inflate methods build the view tree and pass it to bind, which looks up each required child by
 * id in a fixed order. If all are found, bind returns the binding; otherwise it throws, naming the
 * first id it could not find. Code that already holds an inflated tree can call bind directly, and
 * getRoot then returns that same root.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class CheckListBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivExpandCollaps;

    @NonNull
    public final LinearLayoutCompat rlExpandCollpasTitle;

    @NonNull
    public final RecyclerView rvCheckItemsRv;

    @NonNull
    public final CustTextView tvCheckListTitilew;

    @NonNull
    public final CustTextView tvTotalDone;

    /**
     * Stores the views as given and checks nothing; bind is the path that guarantees each one is
     * present.
     */
    public CheckListBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivExpandCollaps,
            @NonNull LinearLayoutCompat rlExpandCollpasTitle, @NonNull RecyclerView rvCheckItemsRv,
            @NonNull CustTextView tvCheckListTitilew, @NonNull CustTextView tvTotalDone) {
        this.rootView = rootView;
        this.ivExpandCollaps = ivExpandCollaps;
        this.rlExpandCollpasTitle = rlExpandCollpasTitle;
        this.rvCheckItemsRv = rvCheckItemsRv;
        this.tvCheckListTitilew = tvCheckListTitilew;
        this.tvTotalDone = tvTotalDone;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than the parent, while the parent
        // still supplies layout params. Attaching by hand afterwards means bind always receives
        // the layout's own root.
        View root = inflater.inflate(R.layout.check_list, parent, false);
        // With attachToParent true, parent must be non-null for the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view is reported by name.
        int id;
        // The found views are local to this block, so only the return inside it can use them. Any
        // break jumps to the error path with id still holding the failed lookup.
        missingId: {
            id = R.id.iv_expand_collaps;
            AppCompatImageView ivExpandCollaps = ViewBindings.findChildViewById(rootView, id);
            if (ivExpandCollaps == null) {
                break missingId;
            }

            id = R.id.rl_expand_collpas_title;
            LinearLayoutCompat rlExpandCollpasTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlExpandCollpasTitle == null) {
                break missingId;
            }

            id = R.id.rv_check_items_rv;
            RecyclerView rvCheckItemsRv = ViewBindings.findChildViewById(rootView, id);
            if (rvCheckItemsRv == null) {
                break missingId;
            }

            id = R.id.tv_check_list_titilew;
            CustTextView tvCheckListTitilew = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckListTitilew == null) {
                break missingId;
            }

            id = R.id.tv_total_done;
            CustTextView tvTotalDone = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDone == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast throws ClassCastException if
            // the layout root is not a LinearLayoutCompat.
            return new CheckListBinding((LinearLayoutCompat) rootView, ivExpandCollaps,
                    rlExpandCollpasTitle, rvCheckItemsRv, tvCheckListTitilew, tvTotalDone);
        }
        // getResourceName gives the package:type/entry form, so the error carries a readable name
        // instead of a raw integer. When several views are missing, only the first in lookup order
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
