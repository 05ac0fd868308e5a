/*
 * Stand-in for AgentWeb's com.just.agentweb.WebChromeClient (not served): the platform client the
 * app hands to the builder.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
