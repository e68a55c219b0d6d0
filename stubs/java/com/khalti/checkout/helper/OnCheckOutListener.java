// Stand-in for the Khalti payment SDK (not served by any registry here): told how a checkout ended.
package com.khalti.checkout.helper;

import java.util.Map;

public interface OnCheckOutListener {

    void onSuccess(Map<String, Object> data);

    void onError(String action, Map<String, String> errorMap);
}
