/*
 * Stand-in for AgentWeb's com.just.agentweb.WebViewClient (not served): the platform client the
 * app subclasses and hands to the builder.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
