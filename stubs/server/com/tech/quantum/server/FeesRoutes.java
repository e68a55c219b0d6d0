/*
 * Part of the stand-in school server (see SchoolServer).
 */
package com.tech.quantum.server;

final class FeesRoutes {
    private FeesRoutes() {
    }

    static void register(SchoolServer s) {
    }
}
