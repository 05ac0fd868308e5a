/*
 * Stand-in for AgentWeb's com.just.agentweb.JsAccessEntrace (not served): calls into the page's
 * JavaScript.
 */
package com.just.agentweb;

public interface JsAccessEntrace {
    void callJs(String js);
}
