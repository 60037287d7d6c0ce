/*
 * Binds the sync_bar layout, a LinearLayout root with a rounded-corner progress bar, a progress
 * value text, a title and a subtitle, into one holder. The progress bar and the value text are
 * each also exposed under a second field name that refers to the same object. inflate inflates the
 * layout unattached, adds it to the parent on request and calls bind. bind looks up the four
 * children by id in order and either builds the holder or throws naming the first missing id.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.elrato.android.customviews.CustTextView;

public final class SyncBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundCornerProgressBar synBarProgress;

    // Same object as synBarProgress, under the name other callers read.
    @NonNull
    public final RoundCornerProgressBar progressBar;

    /**
     * A plain TextView, unlike the two CustTextView titles below.
     */
    @NonNull
    public final TextView tvSyncBarProgressVal;

    // Same object as tvSyncBarProgressVal, under the name other callers read.
    @NonNull
    public final TextView progressText;

    @NonNull
    public final CustTextView tvSyncBarSubTitle;

    @NonNull
    public final CustTextView tvSyncBarTitle;

    public SyncBarBinding(@NonNull LinearLayout rootView,
                           @NonNull RoundCornerProgressBar synBarProgress, @NonNull TextView tvSyncBarProgressVal,
                           @NonNull CustTextView tvSyncBarSubTitle, @NonNull CustTextView tvSyncBarTitle) {
        // The aliases take the same parameter as their primary fields, so progress set through
        // progressBar or synBarProgress lands on one bar, and text set through progressText
        // replaces what tvSyncBarProgressVal showed.
        this.rootView = rootView;
        this.synBarProgress = synBarProgress;
        this.progressBar = synBarProgress;
        this.tvSyncBarProgressVal = tvSyncBarProgressVal;
        this.progressText = tvSyncBarProgressVal;
        this.tvSyncBarSubTitle = tvSyncBarSubTitle;
        this.tvSyncBarTitle = tvSyncBarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SyncBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and returns an unattached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyncBarBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sync_bar, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyncBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view is reported by name.
        int id;
        // The first failed lookup breaks out with id holding it; if both titles are missing, the
        // message names tv_sync_bar_sub_title, which is looked up before tv_sync_bar_title.
        missingId: {
            id = R.id.syn_bar_progress;
            RoundCornerProgressBar synBarProgress = ViewBindings.findChildViewById(rootView, id);
            if (synBarProgress == null) {
                break missingId;
            }

            id = R.id.tv_sync_bar_progress_val;
            TextView tvSyncBarProgressVal = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncBarProgressVal == null) {
                break missingId;
            }

            id = R.id.tv_sync_bar_sub_title;
            CustTextView tvSyncBarSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncBarSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_sync_bar_title;
            CustTextView tvSyncBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncBarTitle == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException for another root type, and only
            // after all four lookups succeeded.
            return new SyncBarBinding((LinearLayout) rootView, synBarProgress, tvSyncBarProgressVal,
                    tvSyncBarSubTitle, tvSyncBarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
