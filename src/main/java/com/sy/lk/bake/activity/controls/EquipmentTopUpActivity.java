/*
 * Shows a recharge web page for the device whose id arrives in the starting Intent. After creation
 * it asks the recharge service for a URL; onLoadResult either loads that URL in the AgentWeb view
 * or hides it and shows the service's message. The back key first goes to AgentWeb and is
 * otherwise turned into a click on the title close button, which finishes the screen.
 */
package com.sy.lk.bake.activity.controls;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lorretec.reduce.tools.Proxys;
import com.lorretec.reduce.tools.Toasts;
import com.just.agentweb.AgentWeb;
import com.sy.lk.bake.R;
import com.sy.lk.bake.base.BaseWebViewActivity;
import com.sy.lk.bake.databinding.ActivityEquipmentTopUpBinding;

import app.contract.RechargeActions;

import app.account.DeviceRecharger;

public final class EquipmentTopUpActivity extends BaseWebViewActivity<ActivityEquipmentTopUpBinding> {
    /**
     * One recharge service instance per screen, used once from onPostCreate.
     */
    private final RechargeActions topUpService =
            Proxys.build(new DeviceRecharger()).getProxy();

    // 关闭按钮
    private void onBackClicked(View view) {
        finish();
    }

    // 处理请求结果
    private void onLoadResult(String url, int code, String message) {
        // Code -1 swaps the web view for the no-data panel with the message; code 0 shows the web
        // view and loads the URL; other codes change nothing.
        switch (code) {
            case -1:
                // 显示空数据提示
                binding.equipmentTopUpWeb.setVisibility(View.GONE);
                binding.equipmentTopUpNotData.getRoot().setVisibility(View.VISIBLE);
                binding.equipmentTopUpNotData.notDataMsg.setText(message);
                break;
            case 0:
                // 加载网页并显示
                binding.equipmentTopUpWeb.setVisibility(View.VISIBLE);
                binding.equipmentTopUpNotData.getRoot().setVisibility(View.GONE);
                super.loadUrl(url, "");
                break;
        }
    }

    @Override
    protected void initViews() {
        binding.equipmentTopUpTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.equipmentTopUpTitle.titleName.setText("\u8bbe\u5907\u5145\u503c");
        binding.equipmentTopUpTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.equipmentTopUpTitle.titleResultImage.setVisibility(View.VISIBLE);
        binding.equipmentTopUpTitle.titleResultImage.setOnClickListener(this::onBackClicked);
        super.initAgentWeb(binding.equipmentTopUpWeb, 1).afterInit(() -> {
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Read once into a local; with no AgentWeb the key goes straight to the superclass.
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            // 交给 AgentWeb 处理返回
            if (agentWeb.handleKeyEvent(keyCode, event)) return true;
            // 捕获物理返回键，触发关闭按钮
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                // The physical back key reuses the close button so both exit paths finish the
                // screen the same way; repeats of a held key are not caught here.
                binding.equipmentTopUpTitle.titleResultImage.performClick();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The id extra is read when the request is made; any exception from it is logged through
        // Toasts.e instead of reaching the framework.
        try {
            // 从 Intent 中获取 id 参数
            topUpService.requestRecharge(getIntent().getStringExtra("id"), this::onLoadResult);
        } catch (Exception e) {
            Toasts.e(EquipmentTopUpActivity.class.getName(), e);
        }
    }
}
