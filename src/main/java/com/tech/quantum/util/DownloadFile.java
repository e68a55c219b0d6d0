/*
 * Starts a background download of one URL through the system DownloadManager and tells the user it
 * has begun.
 */
package com.tech.quantum.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

/**
 * Hands the URL to the system DownloadManager, saving it in Downloads under its last path segment.
 */
public class DownloadFile {

    private final String url;
    Context mContext;

    public DownloadFile(String url, Context mContext) {
        this.url = url;
        this.mContext = mContext;
    }

    public void downloadFile() {
        Uri uri = Uri.parse(url);
        // The saved name comes from the URL's last path segment, so a URL ending in
        // /files/fractions.pdf lands as Downloads/fractions.pdf.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // Shown right after queuing; completion is reported only by the system notification.
        Toast.makeText(mContext, "Downloading...", Toast.LENGTH_SHORT).show();
    }
}
