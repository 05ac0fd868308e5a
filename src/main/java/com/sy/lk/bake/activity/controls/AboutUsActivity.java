/*
 * Shows the app's version in the About screen and, on tapping the update-log entry, a full-window
 * dialog that lists the log through AboutUsLogAdapter.
 */
package com.sy.lk.bake.activity.controls;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sy.lk.bake.R;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.databinding.ActivityAboutUsBinding;
import com.sy.lk.bake.databinding.ActivityAboutUsLogBinding;

import adapter.bake.AboutUsLogAdapter;
import app.dialog.RequestSigner;

/** About us: the app's version, and its update log. */
public final class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    protected void initViews() {
        // The title bar is recoloured from resources with the current theme, and its back icon
        // closes the screen.
        binding.aboutTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.aboutTitle.titleName.setText("关于我们");
        binding.aboutTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.aboutTitle.titleResultImage.setOnClickListener(v -> finish());
        // The log dialog is created on each tap, not kept between taps.
        binding.updateLog.setOnClickListener(v -> showUpdateLog());
    }

    @Override
    protected void initData() {
        // Prefixes "V" to the package versionName.
        binding.aboutVersion.setText("V" + RequestSigner.getVersionName(this));
    }

    private void showUpdateLog() {
        // A fresh binding and dialog each time; the dialog is dismissed from its own title's back
        // icon.
        ActivityAboutUsLogBinding log = ActivityAboutUsLogBinding.inflate(getLayoutInflater());
        AppCompatDialog dialog = new AppCompatDialog(this);
        log.logTitle.titleName.setText("更新日志");
        log.logTitle.titleResultImage.setOnClickListener(v -> dialog.dismiss());
        // A RecyclerView shows nothing without a layout manager, so one is set before the adapter.
        log.logList.setLayoutManager(new LinearLayoutManager(this));
        log.logList.setAdapter(new AboutUsLogAdapter());
        dialog.setContentView(log.getRoot());
        // The layout's 0dp content (the list takes the height left) needs the whole window to lay out in.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Shown only after the content and window size are set, so it opens at full size.
        dialog.show();
    }
}
