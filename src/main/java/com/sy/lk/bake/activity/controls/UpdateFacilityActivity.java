/*
 * Lets the user move a device to a new device number. A scanned QR code or typed text fills the
 * new number. A verification code is sent to the mobile stored in MMKV, with a button countdown.
 * submit sends the old id from the intent, the new number and the code to the rebind proxy.
 * Scanning goes through UpdateFacilityPermissions, which calls back startScan once the camera
 * permission is held. The countdown is kept in a field so both the back path and the result dialog
 * can end it before finishing.
 */
package com.sy.lk.bake.activity.controls;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.lorretec.reduce.tools.CountDown;
import com.lorretec.reduce.tools.Proxys;
import com.lorretec.view.dialog.DialogHelper;
import com.sy.lk.bake.R;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.ActivityUpdateFacilityBinding;

import app.account.DeviceRebindManager;
import scanner.ResultInput;
import service.DeviceRebindService;

//设备变更
@SuppressLint("NonConstantResourceId")
public final class UpdateFacilityActivity extends BaseActivity<ActivityUpdateFacilityBinding> {


    //自己的引用
    private final UpdateFacilityActivity self = this;
    //接口代理
    private final DeviceRebindService proxy = Proxys.build(new DeviceRebindManager()).getProxy();
    //倒计时
    private CountDown countDown;


    /**
     * 界面初始化
     */
    @Override
    protected void initViews() {
        //标题栏
        binding.facilityTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
        binding.facilityTitle.titleName.setText("");
        binding.facilityTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
        binding.facilityTitle.titleResultImage.setVisibility(View.VISIBLE);
        binding.facilityTitle.titleResultImage.setOnClickListener(view -> onBackClick(view));
        // Registers the scan callback before any scan can start; startScan only triggers
        // ResultInput.scan and depends on this registration.
        ResultInput.init(self,(resultCode, content) -> onFacilityNumberResult(resultCode,content));
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }


    /**
     * 扫描二维码
     */
    public void startScan(){
        ResultInput.scan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class sees the result first, then the camera request code is passed to
        // UpdateFacilityPermissions.
        UpdateFacilityPermissions.onRequestResult(self, requestCode, grantResults);
    }

    //=============================控件点击事件=============================


    /**
     * 扫描二维码
     */
    @OnClick
    public void qr() {
        UpdateFacilityPermissions.requestCamera(self);
    }

    /**
     * 获取验证码
     */
    @OnClick
    public void getCode() {
        // The code goes to the phone number saved under "mobile" in MMKV, not to any field on this
        // screen.
        String mobile = String.valueOf(BaseApplication.mmkv.decodeString("mobile"));
        // The returned countdown is stored so that later exits can stop it.
        countDown = app.dialog.DialogHelper.startCodeCountDown(binding.facilityGetCode, mobile, 4);
    }

    /**
     * 设备变更
     */
    @OnClick
    public void submit() {
        // The old device id comes from the intent extra "id"; the new number and code are sent
        // exactly as typed.
        String oriId = getIntent().getStringExtra("id");
        String newId = String.valueOf(binding.facilityNumber.getText());
        String code = String.valueOf(binding.facilityCode.getText());
        proxy.rebindDevice(oriId, newId, code, (value, msg) -> onSubmitResult(value, msg));
    }

    //=============================内部方法=============================

    //返回点击
    private void onBackClick(View view) {
        // Ends any running countdown before leaving; countDown is null until getCode has run.
        if (countDown != null) countDown.onFinish();
        finish();
    }

    //二维码返回结果
    private void onFacilityNumberResult(int resultCode, String content) {
        // Only result code 99 writes the scanned content into the number field; any other code
        // leaves it unchanged.
        if (resultCode == 99) binding.facilityNumber.setText(content);
    }


    //设备变更返回
    private void onSubmitResult(int value, String msg) {
        // The server message is shown in a count-down dialog for any value; confirming it runs
        // onDialogConfirm, which closes the screen.
        DialogHelper.showCountDown(self, msg, "", 2L, "", () -> onDialogConfirm());
    }


    //对话框确认
    private void onDialogConfirm() {
        if (countDown != null) countDown.onFinish();
        finish();
    }


    /**
     * 重写返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press goes through the title back image so that the countdown is stopped;
        // repeats fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            binding.facilityTitle.titleResultImage.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
