/*
 * Wraps the checkable_item layout in a holder with one final field per view: a LinearLayout root
 * holding a CheckBox, a RadioButton, an inner LinearLayout and two CustTextView labels. The
 * inflate overloads create the layout and route the root to bind, which finds each child by id and
 * calls the constructor. If a child cannot be found, bind throws and names the first id it missed.
 * The holder only keeps references and sets no listeners or state on the views.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final CustTextView itemText;

    @NonNull
    public final CustTextView itemDescText;

    public CheckableItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbItem,
                                @NonNull LinearLayout llItem, @NonNull RadioButton rbItem,
                                @NonNull CustTextView tvItem, @NonNull CustTextView tvItemDesc) {
        this.rootView = rootView;
        this.checkBox = cbItem;
        this.itemLayout = llItem;
        this.radioButton = rbItem;
        this.itemText = tvItem;
        this.itemDescText = tvItemDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The root is never attached during inflation, and parent only supplies layout parameters.
        // The root is added afterwards only when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.checkable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the fixed order cb_item, ll_item, rb_item, tv_item, tv_item_desc. If
            // both rb_item and tv_item are absent, only rb_item is reported, because the block is
            // left at the first null.
            id = R.id.cb_item;
            CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
            if (cbItem == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.rb_item;
            RadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
            if (rbItem == null) {
                break missingId;
            }

            id = R.id.tv_item;
            CustTextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }

            id = R.id.tv_item_desc;
            CustTextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDesc == null) {
                break missingId;
            }

            return new CheckableItemBinding((LinearLayout) rootView, cbItem, llItem, rbItem, tvItem,
                    tvItemDesc);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception names
        // the missing view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
