/*
 * Moves the account to a new mobile number. getCode checks connectivity and the number format
 * before starting a verification-code countdown on the button. submit sends the trimmed number,
 * password and code to the rebind proxy and ends the countdown. The server reply is shown in a
 * count-down dialog whose confirmation stores "logout" as the uid in MMKV and closes the screen.
 * Back navigation stops the countdown before finishing.
 */
package com.sy.lk.bake.activity.controls;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.lorretec.reduce.tools.CountDown;
import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.Proxys;
import com.lorretec.reduce.tools.Regular;
import com.lorretec.view.dialog.DialogHelper;
import com.sy.lk.bake.R;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.ActivityUpdatePhoneBinding;

import app.account.PhoneRebindManager;
import service.PhoneRebindService;

//手机变更
@SuppressLint("NonConstantResourceId")
public final class UpdatePhoneActivity extends BaseActivity<ActivityUpdatePhoneBinding> {


    //自己的引用
    private final UpdatePhoneActivity self = this;
    //接口代理
    private final PhoneRebindService proxy = Proxys.build(new PhoneRebindManager()).getProxy();
    //倒计时
    private CountDown countDown;


    /**
     * 界面初始化
     */
    @Override
    protected void initViews() {
        //标题栏
        binding.phoneTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.phoneTitle.titleName.setText("");
        binding.phoneTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.phoneTitle.titleResultImage.setVisibility(View.VISIBLE);
        binding.phoneTitle.titleResultImage.setOnClickListener(view -> onBackClick(view));
    }


    //=============================控件点击事件=============================

    /**
     * 获取验证码
     */
    @OnClick
    public void getCode() {
        // Clicks arriving too soon after the previous one are dropped by Idle.isClick with 500 ms.
        if (Idle.isClick(500L)) {
            String mobile = String.valueOf(binding.phoneMobile.getText()).trim();
            // Checks run in order: no network, empty number, then invalid format. Only a number
            // that passes all three starts the countdown.
            if (!BaseApplication.networkConfiguration.isConnected()) BaseApplication.toaster.setMsg("").showWarning();
            else if (mobile.equals("")) BaseApplication.toaster.setMsg("请输入手机号码").showWarning();
            else if (!Regular.isMobile(mobile)) BaseApplication.toaster.setMsg("请输入有效手机号码").showWarning();
            else countDown = app.dialog.DialogHelper.startCodeCountDown(binding.phoneGetCode, mobile, 6);
        }
    }


    /**
     * 提交事件
     */
    @OnClick
    public void submit() {
        String mobile = String.valueOf(binding.phoneMobile.getText()).trim();
        String password = String.valueOf(binding.phonePass.getText()).trim();
        String code = String.valueOf(binding.phoneCode.getText()).trim();
        proxy.rebindPhone(mobile,password,code, (value, msg) -> onSubmitResult(value, msg));
        // The countdown is ended right after the request is issued, without waiting for the reply.
        if (countDown != null) countDown.onFinish();
    }


    //=============================内部方法=============================

    //返回点击
    private void onBackClick(View view) {
        if (countDown != null) countDown.onFinish();
        finish();
    }

    //手机变更
    private void onSubmitResult(int value, String msg) {
        // The message is shown for any result value; confirming it always takes the logout path.
        DialogHelper.showCountDown(self, msg, "", 3L, "", () -> onLogoutConfirm());
    }

    //退出登录
    private void onLogoutConfirm() {
        // Writes "logout" as the stored uid before the screen closes.
        BaseApplication.mmkv.encode("uid", "logout");
        finish();
    }


    /**
     * 重写返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press goes through the title back image so the countdown is stopped;
        // repeats fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            binding.phoneTitle.titleResultImage.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }
}
