/*
 * Part of the stand-in school server (see SchoolServer).
 */
package com.tech.quantum.server;

final class ClassworkRoutes {
    private ClassworkRoutes() {
    }

    static void register(SchoolServer s) {
    }
}
