package com.tech.quantum.util;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public class ShowDetailDialog {

    public void descriptionDialog(Context mContext, String title, String note) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(note)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** A row's description: in the dialog when there is one, else a toast saying there is none. */
    public void showDescription(Context mContext, String title, String description) {
        if (description != null && !description.isEmpty()) {
            descriptionDialog(mContext, title, description);
        } else {
            Toast.makeText(mContext, "No Description Available", Toast.LENGTH_SHORT).show();
        }
    }
}
