/*
 * Row-tap callbacks carrying the adapter position, one for open, one for download.
 */
package com.tech.quantum.interfaces;

public interface ClickListenerInterface {
	void onItemClick(int position);
	void onItemClickDownload(int position);

}
