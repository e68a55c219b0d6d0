/*
 * Receives a reply object plus a tag naming which request produced it.
 */
package com.tech.quantum.interfaces;

public interface ApiResponse {

	void getResponse(Object object, Object tag_string_request);
}
