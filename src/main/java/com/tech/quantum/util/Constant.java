package com.tech.quantum.util;

public class Constant {

    // Server root (ends with "/"); -Dquantum.baseUrl points the app at another server.
    public static String BASE_URL = System.getProperty("quantum.baseUrl", "http://localhost:8080/");
    public static String BASE_URL_FOR_ONE_TIME = System.getProperty("quantum.baseUrl", "http://localhost:8080/");
}
