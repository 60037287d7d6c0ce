package com.garrinia.sequencelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Stand-in for the sequence-layout library's view: shows the items of a SequenceAdapter as a
 * vertical list of SequenceSteps, one per item, in adapter order.
 */
public class SequenceLayout extends LinearLayout {

    @Nullable
    private SequenceAdapter<?> adapter;

    public SequenceLayout(Context context) {
        this(context, null);
    }

    public SequenceLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Nullable
    public SequenceAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Replaces the steps shown with one step per item of the adapter.
     */
    public void setAdapter(@Nullable SequenceAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter != null) {
            addSteps(adapter);
        }
    }

    private <T> void addSteps(SequenceAdapter<T> adapter) {
        for (int position = 0; position < adapter.getCount(); position++) {
            SequenceStep step = new SequenceStep(getContext());
            adapter.bindView(step, adapter.getItem(position));
            addView(step);
        }
    }
}
