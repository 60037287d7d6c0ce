/*
 * Click listener that holds a CCM fragment, an anchor view, six CustEditText inputs and one
 * DropDownView. On each click it passes all of them, plus the clicked view, to the static
 * InspectionResultsCCMFragment.handleFieldClick. It has no logic of its own. Every field is final
 * and set once in the constructor, so a given listener always reports the same widgets.
 */
package com.elrato.android.inspectionresults.presentation.ui.fragments;

import android.view.View;

import com.elrato.android.customviews.CustEditText;
import com.elrato.android.customviews.DropDownView;

public final class CcmFieldClickListener implements View.OnClickListener {
    public final InspectionResultsCCMFragment fragment;
    public final View anchorView;
    public final CustEditText firstInput;
    public final CustEditText secondInput;
    public final CustEditText thirdInput;
    public final CustEditText fourthInput;
    public final CustEditText fifthInput;
    public final DropDownView dropDown;
    public final CustEditText sixthInput;

    public CcmFieldClickListener(
            InspectionResultsCCMFragment fragment,
            View anchorView,
            CustEditText firstInput,
            CustEditText secondInput,
            CustEditText thirdInput,
            CustEditText fourthInput,
            CustEditText fifthInput,
            DropDownView dropDown,
            CustEditText sixthInput) {
        this.fragment = fragment;
        this.anchorView = anchorView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.dropDown = dropDown;
        this.sixthInput = sixthInput;
    }

    @Override
    public final void onClick(View view) {
        // Arguments must follow handleFieldClick's parameter order, with the drop-down between the
        // fifth and sixth inputs. Swapping two CustEditText arguments would still compile but
        // would route the wrong field.
        InspectionResultsCCMFragment.handleFieldClick(
                fragment,
                anchorView,
                firstInput,
                secondInput,
                thirdInput,
                fourthInput,
                fifthInput,
                dropDown,
                sixthInput,
                view
        );
    }
}
