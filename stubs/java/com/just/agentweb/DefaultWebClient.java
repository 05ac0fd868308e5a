/*
 * Stand-in for AgentWeb's com.just.agentweb.DefaultWebClient (not served): only the option enum
 * the app passes to the builder.
 */
package com.just.agentweb;

public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    /** How links to other apps are opened. */
    public enum OpenOtherPageWays {
        ASK
    }
}
