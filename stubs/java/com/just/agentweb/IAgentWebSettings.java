/*
 * Stand-in for AgentWeb's com.just.agentweb.IAgentWebSettings (not served): access to the page's
 * settings.
 */
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
