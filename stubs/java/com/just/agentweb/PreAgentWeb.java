/*
 * Stand-in for AgentWeb's com.just.agentweb.PreAgentWeb (not served): the built AgentWeb before its
 * first page is loaded.
 */
package com.just.agentweb;

public final class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** The AgentWeb with no page loaded yet. */
    public AgentWeb get() {
        return agentWeb;
    }

    public AgentWeb go(String url) {
        agentWeb.load(url);
        return agentWeb;
    }
}

