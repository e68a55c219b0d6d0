package com.tech.quantum.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tech.quantum.R;
import com.tech.quantum.adapter.NestedRecyclerLinearLayoutManager;
import com.tech.quantum.adapter.ReportCardChildAdapter;
import com.tech.quantum.model.ReportCardModel;

import java.util.ArrayList;

/**
 * Bottom sheet that lists the exam results passed to newInstance.
 */
public class BottomDialogFragment extends BottomSheetDialogFragment {

    RecyclerView recyclerView;


    ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> item;


    /*Callback for bottom sheet state changes. When the bottom sheet is hidden, the dialog is dismissed*/
    private final BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        // Hiding the sheet by swiping closes the whole dialog, so no empty dialog is left open.
        @Override
        public void onStateChanged(View sheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View sheet, float slideOffset) {
            //nothing to do
        }
    };



    /**
     * The list is kept in the arguments, so an instance recreated by the framework gets it back
     * in setupDialog.
     */
    public static BottomDialogFragment newInstance(ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult> item) {
        BottomDialogFragment fragment = new BottomDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        /* Creating view for BottomSheetDialog*/
        View bottomSheetView = View.inflate(getContext(), R.layout.fragment_bottom_sheet, null);


        // Must be called before getParent(), since the parent is the sheet container that exists
        // only once the content is set.
        dialog.setContentView(bottomSheetView);

        /*Set White Background for Bottom Dialog on Android 8.1 and above*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog);
        }

        /*Getting the BottomSheetBehavior of the parent view*/
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) bottomSheetView.getParent()).getLayoutParams();
        // The cast needs the sheet's parent to be a CoordinatorLayout, which is the case for the
        // Material bottom sheet dialog.
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        /*Set Callback of BottomSheetBehavior*/
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }



        /*Assigning RecyclerView of the bottom sheet layout and applying the adapter*/
        recyclerView = bottomSheetView.findViewById(R.id.rv_child);



        // A layout manager from the adapter package, used for a list nested inside the sheet.
        recyclerView.setLayoutManager(new NestedRecyclerLinearLayoutManager(getContext()));

        item = (ArrayList<ReportCardModel.Data.ExamSchedule.ExamResult>) getArguments().getSerializable("item");
        ReportCardChildAdapter adapter = new ReportCardChildAdapter(item, getActivity());
        recyclerView.setAdapter(adapter);

    }

    /*Method for setting a white navigation bar background*/
    private void setWhiteNavigationBar(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            GradientDrawable dimDrawable = new GradientDrawable();

            GradientDrawable navigationBarDrawable = new GradientDrawable();
            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            navigationBarDrawable.setColor(Color.WHITE);

            Drawable[] layers = {dimDrawable, navigationBarDrawable};

            LayerDrawable windowBackground = new LayerDrawable(layers);
            // The white layer starts heightPixels below the top, so it paints only what lies past
            // the display height; with heightPixels 1920, white begins at y = 1920. The uncoloured
            // first layer leaves the rest of the window clear.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);


            window.setBackgroundDrawable(windowBackground);
        }
    }


}
