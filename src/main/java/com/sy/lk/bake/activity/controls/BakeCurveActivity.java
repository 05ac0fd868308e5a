/*
 * Shows a device's bake curve as an ECharts page inside an AgentWeb view and feeds it data fetched
 * through curveDataApi. initViews parses the device from the intent, builds the title bar and two
 * date pickers, then starts the web view; its afterInit hook enables zoom and issues the first
 * queryCurve. Every reply goes to onCurveResult, which pushes the JSON into the page on success or
 * else shows the error page or a dialog. New start and end times are applied with setTimeRange
 * before the query is repeated.
 */
package com.sy.lk.bake.activity.controls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.OnClick;

import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.Proxys;
import com.lorretec.reduce.tools.This;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sy.lk.bake.R;
import com.sy.lk.bake.DeviceMain;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.base.BaseWebViewActivity;
import com.sy.lk.bake.databinding.ActivityBakeCurveBinding;

import app.account.AlarmRecordExporter;
import app.account.CurveShareManager;

import app.dialog.DialogHelper;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public final class BakeCurveActivity extends BaseWebViewActivity<ActivityBakeCurveBinding> {

  private final BakeCurveActivity activity = this;
  private final contract.FilterPresenter pickerApi =
      Proxys.build(new AlarmRecordExporter()).getProxy();
  private final app.contract.CurveDataApi curveDataApi =
      Proxys.build(new CurveShareManager()).getProxy();
  /**
   * Starts true, is cleared on the first -1 reply and is never set back to true in this class.
   */
  private boolean errorShown = true;
  /**
   * Filled from the "spinnerItem" extra in initCurve; getStringExtra gives null when that extra is
   * absent.
   */
  private String spinnerItem;
  private DeviceMain.ListDataModule deviceModule;
  private com.bigkoo.pickerview.view.TimePickerView startTimePicker;
  private com.bigkoo.pickerview.view.TimePickerView endTimePicker;
  /**
   * One callback instance shared by every queryCurve call here, so all replies go through
   * onCurveResult.
   */
  private final CurveShareManager.ReplyCallback resultCallback = this::onCurveResult;
  /**
   * Dispatches on status: 0 pushes the JSON to the page, -1 loads the error page, -2 shows msg, -3
   * shows the kiln fault dialog, and any other status is ignored.
   */
  private void onCurveResult(int status, int errorCode, String msg, JSONObject json) {
    switch (status) {
      case 0:
        // The push is deferred through This.delay with 200, and the lambda captures this reply's
        // JSON.
        This.delay(() -> this.sendDataToWeb(json), 200);
        break;
      case -1:
        // 错误页只加载一次
        if (errorShown) super.loadPage("error/error.html");
        errorShown = false;
        break;
      case -2:
        // Code 1009 is dropped without a message. For example, (-2, 1009) shows nothing, while
        // (-2, 500) shows msg in a dialog.
        if (errorCode != 1009) {
          // View.post queues the dialog onto the UI thread, whichever thread delivers the reply.
          this.binding.bakeChartEcharts.post(() -> this.showInfoToast(msg));
        }
        break;
      case -3:
        this.binding.bakeChartEcharts.post(() -> this.showKilnError());
        break;
      default:
        break;
    }
  }

  /**
   * Asks curveDataApi to share the curve and maps its replies differently from onCurveResult: -3
   * shows msg as a success dialog, -2 as an error dialog unless the code is 1009, and -1 as a
   * toast through BaseApplication.toaster.
   */
  public void requestData() {
    curveDataApi.shareCurve(this.activity, this.spinnerItem, this.deviceModule, (status, errorCode, msg, json) ->
    {
      switch (status) {
        case -3:
          this.binding.bakeChartEcharts.post(() -> this.showSuccessToast(msg));
          break;
        case -2:
          if (errorCode != 1009) {
            this.binding.bakeChartEcharts.post(() -> this.showErrorToast(msg));
          }
          break;
        case -1:
          BaseApplication.toaster.setMsg(msg).showInfo();
          break;
        default:
          break;
      }
    });
  }

  private void showKilnError() {
    DialogHelper.showMessage(this.activity, "烤房异常，请联系管理员!");
  }

  /**
   * 数据提示
   */
  private void showInfoToast(String msg) {
    DialogHelper.showMessage(this.activity, msg);
  }

  /**
   * 错误提示
   */
  private void showErrorToast(String msg) {
    DialogHelper.showMessage(this.activity, msg);
  }

  /**
   * 发送数据
   */
  private void sendDataToWeb(JSONObject json) {
    // JSONObject's string form is JSON text, which is also a JavaScript object literal, so the
    // page's callJS receives it as an object.
    this.agentWeb.getJsAccessEntrace().callJs("javascript:callJS(" + json + ")");
  }

  private void showSuccessToast(String msg) {
    DialogHelper.showMessage(this.activity, msg);
  }

  /**
   * Runs as the afterInit step of initAgentWeb, so agentWeb's settings exist by now, and
   * deviceModule is already set because initViews parses it before starting the web view.
   */
  private void initCurve() {
    //开启双点缩放功能
    WebSettings webSettings = agentWeb.getAgentWebSettings().getWebSettings();
    webSettings.setSupportZoom(true);
    //设置显示带控件
    webSettings.setBuiltInZoomControls(true);
    // 获取选中项
    Intent intent = getIntent();
    this.spinnerItem = intent.getStringExtra("spinnerItem");
    this.curveDataApi.queryCurve(this.deviceModule, this.spinnerItem, this.resultCallback);
  }

  @Override
  @SuppressLint("SetTextI18n")
  protected void initViews()
      throws InvalidProtocolBufferException {
    // Malformed bytes make parseFrom throw InvalidProtocolBufferException, which initViews passes
    // on instead of catching.
    this.deviceModule = DeviceMain.ListDataModule.parseFrom(
        getIntent().getByteArrayExtra("deviceMainModule"));
    this.binding.curveTitle
        .titleLayout
        .setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
    this.binding.curveTitle.titleName.setText(this.deviceModule.getHdsName() + "-曲线");
    this.binding.curveTitle.titleName.setTextColor(getResources()
        .getColor(R.color.white, getTheme()));
    // The title's result image is the exit button, and onKeyDown also triggers it on BACK.
    this.binding.curveTitle.titleResultImage.setOnClickListener(v -> this.onResetClick(v));
    this.binding.chartDialog.dialogParam.setHintTextColor(getResources()
        .getColor(R.color.text_gray, getTheme()));
    this.binding.chartDialog.dialogName.setHintTextColor(getResources()
        .getColor(R.color.text_gray, getTheme()));
    // Each picker writes its chosen time into one filter field, start into dialogParam and end
    // into dialogName; queryDialog reads them back from there.
    this.startTimePicker = this.pickerApi.createDatePicker(this.activity, "开始时间", this::setDialogParam);
    this.endTimePicker = this.pickerApi.createDatePicker(this.activity, "结束时间", this::setDialogName);
    super.initAgentWeb(this.binding.bakeChartEcharts, 1).afterInit(this::initCurve);
  }

  private void setDialogName(String endTime) {
    this.binding.chartDialog.dialogName.setText(endTime);
  }

  private void setDialogParam(String startTime) {
    this.binding.chartDialog.dialogParam.setText(startTime);
  }

  private void onResetClick(View v) {
    // 重置 st、et 后退出
    BaseApplication.mmkv.putInt("st", 0);
    BaseApplication.mmkv.putInt("et", 0);
    finish();
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // onResume loads the page again and queries the curve for it, so the chart reloads with its
    // data every time the activity returns to the foreground.
    super.loadPage("echarts/bakeCurve.html");
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The base class handles the result first, then the request code and grant results are
    // forwarded to BakeCurvePermissions.
    BakeCurvePermissions.onRequestResult(this.activity, requestCode, grantResults);
  }

  /**
   * 存储权限被拒绝时提示
   */
  public void onStoragePermissionDenied() {
    DialogHelper.showMessage(activity, "存储权限已被拒绝，导出execl功能将无法使用");
  }
  
  @OnClick
  public void startDialogView() {
    // The picker opens only when Idle.isClick(500) returns true; endDialogView and queryDialog use
    // the same gate.
    if (Idle.isClick(500)) {
      this.startTimePicker.show();
    }
  }

  @OnClick
  public void filterView() {
    this.pickerApi.toggleFilterPanel(this.binding.chartDialog.getRoot());
  }

  @OnClick
  public void shareView() {
    // Sharing here only starts a storage permission request, and its outcome arrives in
    // onRequestPermissionsResult.
    BakeCurvePermissions.requestStorage(this.activity);
  }

  @OnClick
  public void endDialogView() {
    if (Idle.isClick(500)) {
      this.endTimePicker.show();
    }
  }

  @OnClick
  public void queryDialog() {
    if (Idle.isClick(500)) {
      // The text is trimmed, so a field holding only spaces reaches setTimeRange as an empty
      // string.
      String startTime = binding.chartDialog.dialogParam.getText().toString().trim();
      String endTime = binding.chartDialog.dialogName.getText().toString().trim();
      // The range is set before queryCurve, so the reload is issued after the new start and end
      // times are applied.
      this.curveDataApi.setTimeRange(binding.chartDialog.getRoot(), startTime, endTime);
      this.curveDataApi.queryCurve(this.deviceModule, this.spinnerItem, this.resultCallback);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    super.loadPage("echarts/bakeCurve.html");
    // On the first start this query comes in addition to the one issued from initCurve.
    this.curveDataApi.queryCurve(this.deviceModule, this.spinnerItem, this.resultCallback);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // With no web view yet, every key goes straight to the base class.
    if (this.agentWeb != null) {
      // The web view gets the key first. Only when it does not consume the key does a first BACK
      // press click the exit button, which clears st and et and finishes the activity.
      if (this.agentWeb.handleKeyEvent(keyCode, event)) {
        return true;
      } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        this.binding.curveTitle
            .titleResultImage.performClick();
        return true;
      }

      return super.onKeyDown(keyCode, event);
    }

    return super.onKeyDown(keyCode, event);

  }
}
