package com.tech.quantum.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class ShowDetailDialog {

    public void descriptionDialog(Context mContext, String title, String note) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(note)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
