/*
 * Part of the stand-in school server (see SchoolServer).
 */
package com.tech.quantum.server;

final class OnlineRoutes {
    private OnlineRoutes() {
    }

    static void register(SchoolServer s) {
    }
}
