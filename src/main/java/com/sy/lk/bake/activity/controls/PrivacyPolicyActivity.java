/*
 * Shows the local policy page in a web view with zoom enabled. initViews styles the title bar and
 * sets up the web view through initAgentWeb, turning on zoom controls once setup completes. It
 * schedules policy/index.html through This.delay with 100 rather than loading it inline. Key
 * presses go to the web view first.
 */
package com.sy.lk.bake.activity.controls;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.lorretec.reduce.tools.This;
import com.sy.lk.bake.R;
import com.sy.lk.bake.base.BaseWebViewActivity;
import com.sy.lk.bake.databinding.ActivityPrivacyPolicyBinding;

public final class PrivacyPolicyActivity extends BaseWebViewActivity<ActivityPrivacyPolicyBinding> {

    @Override
    protected void initViews() {
        binding.privacyPolicyTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.privacyPolicyTitle.titleName.setText("");
        binding.privacyPolicyTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.privacyPolicyTitle.titleResultImage.setVisibility(View.VISIBLE);
        binding.privacyPolicyTitle.titleResultImage.setOnClickListener(this::onBackClick);

        initAgentWeb(binding.privacyPolicyWeb, 1).afterInit(this::enableZoom);

        This.delay(this::loadPolicyPage, 100);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void enableZoom() {
        // Called from afterInit, so agentWeb is already set when its WebSettings are read.
        WebSettings settings = agentWeb.getAgentWebSettings().getWebSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
    }

    private void loadPolicyPage() {
        loadPage("policy/index.html");
    }

    // 返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // agentWeb gets the key first, for example to step back in web history. Only an unhandled
        // first back press closes the screen through the title button, and with no agentWeb every
        // key gets default handling.
        if (agentWeb != null) {
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                binding.privacyPolicyTitle.titleResultImage.performClick();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
