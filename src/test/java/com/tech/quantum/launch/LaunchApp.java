package com.tech.quantum.launch;

import com.tech.quantum.server.SchoolServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app outside of mvn test: runs {@link LaunchScenario} (a Robolectric class that
 * launches the manifest's launcher activity) through JUnitCore.
 *   -Dquantum.baseUrl=http://127.0.0.1:8080/   school server to use; if unset the stub school
 *                                              server (stubs/server) starts on a free loopback port.
 *   -Dquantum.screenshot=target/launch/launch.png
 */
public final class LaunchApp {
    public static void main(String[] args) throws Exception {
        SchoolServer server = null;
        if (System.getProperty("quantum.baseUrl", "").isEmpty()) {
            server = new SchoolServer(0);
            System.setProperty("quantum.baseUrl", server.url());
            System.out.println("LaunchApp: stub school server on " + server.url() + " (school code QS01)");
        }
        Result result = JUnitCore.runClasses(LaunchScenario.class);
        for (Failure f : result.getFailures()) {
            System.out.println("LaunchApp: FAILED " + f.getTestHeader());
            System.out.println(f.getTrace());
        }
        System.out.println("LaunchApp: " + (result.wasSuccessful() ? "OK" : "FAILED") + " in " + result.getRunTime() + " ms");
        if (server != null) server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
