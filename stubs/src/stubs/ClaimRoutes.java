/*
 * Part of the stand-in for the app's company server (local runs and tests).
 */
package stubs;

class ClaimRoutes {

    static void register(StubServer s) {
    }
}
