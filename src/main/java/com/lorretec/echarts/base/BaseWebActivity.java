package com.lorretec.echarts.base;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AgentWeb;

/**
 * A screen with one web view: {@link #initAgentWeb} puts it into a container of the layout, then
 * pages come from the assets ({@link #loadPage}) or from an address ({@link #loadUrl}).
 */
public abstract class BaseWebActivity extends AppCompatActivity {
    protected AgentWeb agentWeb;

    /** Runs once the web view is in place. */
    public interface WebReady {
        void afterInit(Runnable next);
    }

    protected WebReady initAgentWeb(ViewGroup parent, int indicatorHeight) {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(parent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, indicatorHeight)
                .createAgentWeb()
                .ready()
                .get();
        return Runnable::run;
    }

    protected void loadPage(String assetPath) {
        loadUrl("file:///android_asset/" + assetPath, "");
    }

    /** @param title unused: the page's own title is shown */
    protected void loadUrl(String url, String title) {
        agentWeb.getUrlLoader().loadUrl(url);
    }
}
