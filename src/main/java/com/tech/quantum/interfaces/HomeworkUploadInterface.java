/*
 * Callbacks with a row position to upload homework or download its reply.
 */
package com.tech.quantum.interfaces;

public interface HomeworkUploadInterface {
	void uploadHomework(int position);
	void downloadReply(int position);

}
