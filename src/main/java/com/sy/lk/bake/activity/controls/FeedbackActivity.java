/*
 * Feedback form screen with a title and a content field. initViews sets up the title bar with a
 * close image and a submit text; a click calls submit, which hands both fields to the feedback
 * service, and the back key is routed to the close image so it finishes the activity.
 */
package com.sy.lk.bake.activity.controls;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.lorretec.reduce.tools.Proxys;
import com.sy.lk.bake.R;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.databinding.ActivityFeedbackBinding;

import contract.FeedbackPresenter;

import app.account.FeedbackSubmitter;

@SuppressLint("NonConstantResourceId")
public final class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    private final FeedbackActivity activity = this;
    /**
     * The proxy around a FeedbackSubmitter receives every submission from this screen.
     */
    private final FeedbackPresenter feedbackService =
            (FeedbackPresenter) Proxys.build(new FeedbackSubmitter()).getProxy();

    // 关闭按钮
    private void onBackClicked(View view) {
        activity.finish();
    }

    @Override
    protected void initViews() {
        binding.feedbackTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.feedbackTitle.titleName.setText("\u610f\u89c1\u53cd\u9988");
        binding.feedbackTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.feedbackTitle.titleResultImage.setVisibility(View.VISIBLE);
        binding.feedbackTitle.titleMoreText.setVisibility(View.VISIBLE);
        binding.feedbackTitle.titleMoreImage.setVisibility(View.GONE);
        binding.feedbackTitle.titleMoreText.setText("\u63d0\u4ea4");
        binding.feedbackTitle.titleMoreText.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.feedbackTitle.titleResultImage.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Turns the first back key press into a click on the close image, so back and close take
        // the same path.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 触发标题栏返回按钮的点击事件
            binding.feedbackTitle.titleResultImage.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick
    public void submit() {
        // No empty or length check happens here; both Editable values go to submitFeedback as they
        // are.
        Editable title = binding.feedbackTitleName.getText();
        Editable content = binding.feedbackContent.getText();
        // 提交反馈
        feedbackService.submitFeedback(activity, title, content);
    }
}
