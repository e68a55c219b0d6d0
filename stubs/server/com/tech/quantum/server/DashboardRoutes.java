/*
 * Part of the stand-in school server (see SchoolServer).
 */
package com.tech.quantum.server;

final class DashboardRoutes {
    private DashboardRoutes() {
    }

    static void register(SchoolServer s) {
    }
}
