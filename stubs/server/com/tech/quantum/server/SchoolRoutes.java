/*
 * Part of the stand-in school server (see SchoolServer).
 */
package com.tech.quantum.server;

final class SchoolRoutes {
    private SchoolRoutes() {
    }

    static void register(SchoolServer s) {
    }
}
