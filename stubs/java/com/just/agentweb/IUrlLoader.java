/*
 * Stand-in for AgentWeb's com.just.agentweb.IUrlLoader (not served): loads a page into the web view.
 */
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);
}
