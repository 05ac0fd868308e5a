/*
 * Presents the bake curve settings list and hands the loading, the pickers and the sending to a
 * CurveSetPresenter. initViews sets up the title bar and the refreshable RecyclerView with its
 * adapter, then starts a refresh. initData reads the selection and the device from the intent and
 * passes them, together with the adapter and the refresh layout, to the presenter. Submit and the
 * back paths both call into the presenter, and back is refused while the list is refreshing.
 */
package com.sy.lk.bake.activity.controls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.OnClick;

import com.lorretec.reduce.tools.Proxys;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sy.lk.bake.R;
import com.sy.lk.bake.DeviceMain;
import com.sy.lk.bake.base.BaseActivity;
import com.sy.lk.bake.base.BaseApplication;
import com.sy.lk.bake.databinding.ActivityBakeCurveSetBinding;

import app.account.BakeCurveSetPresenter;

import adapter.bake.BakeCurveSetAdapter;

@SuppressLint("NonConstantResourceId")
public final class BakeCurveSetActivity extends BaseActivity<ActivityBakeCurveSetBinding> {

  private final BakeCurveSetActivity activity = this;
  private final contract.CurveSetPresenter presenter =
      Proxys.build(new BakeCurveSetPresenter()).getProxy();
  /**
   * Must be created in initViews before initData hands it to bindView; otherwise the presenter
   * gets null.
   */
  private BakeCurveSetAdapter adapter;

  @Override
  protected void initViews() {
    // 标题栏
    this.binding.curveSetTitle.titleLayout.setBackgroundColor(getResources().getColor(R.color.title_bar_bg, getTheme()));
    this.binding.curveSetTitle.titleName.setText("烘烤曲线设置");
    this.binding.curveSetTitle.titleName.setTextColor(getResources().getColor(R.color.white, getTheme()));
    this.binding.curveSetTitle.titleResultImage.setVisibility(View.VISIBLE);
    this.binding.curveSetTitle.titleResultImage.setOnClickListener(v -> onBackClick(v));
    // Load-more is off, so the list fills only through refresh, and autoRefresh starts the first
    // load as soon as the screen opens.
    this.binding.bakeCurveSet1List.curveRefresh.setEnableLoadMore(false);
    this.binding.bakeCurveSet1List.curveRefresh.autoRefresh();
    this.binding.bakeCurveSet1List.bakeCurveSetList.setLayoutManager(new LinearLayoutManager(this.activity));
    // After a scroll or fling ends, the snap helper settles the nearest item into the centre of
    // the list.
    LinearSnapHelper helper = new LinearSnapHelper();
    helper.attachToRecyclerView(this.binding.bakeCurveSet1List.bakeCurveSetList);
    this.binding.bakeCurveSet1List.bakeCurveSetList.setAnimation(null);
    this.binding.bakeCurveSet1List.bakeCurveSetList.setItemAnimator(null);
    binding.bakeCurveSet1List
        .bakeCurveSetList.setHasFixedSize(true);
    binding.bakeCurveSet1List
        .bakeCurveSetList.setNestedScrollingEnabled(false);
    // Keeps up to 20 off-screen item views, well above RecyclerView's default of 2, so scrolling
    // back does not rebind them.
    this.binding.bakeCurveSet1List.bakeCurveSetList.setItemViewCacheSize(20);
    // 设置适配器
    this.adapter = new BakeCurveSetAdapter();
    this.binding.bakeCurveSet1List.bakeCurveSetList.setAdapter(adapter);
  }

  @Override
  protected void initData() throws InvalidProtocolBufferException {
    // 获取选中项
    Intent intent = getIntent();
    String spinnerChoice = intent.getStringExtra("spinnerItem");
    // The presenter gets the same refresh layout whose isRefreshing state onBackClick checks.
    this.presenter.bindView(this.activity, spinnerChoice, this.adapter, this.binding.bakeCurveSet1List.curveRefresh);
    // 获取设备对象
    byte[] byteArray = intent.getByteArrayExtra("deviceMainModule");
    // Malformed bytes make parseFrom throw InvalidProtocolBufferException, which initData passes
    // on.
    DeviceMain.ListDataModule deviceModule = DeviceMain.ListDataModule.parseFrom(byteArray);
    // Glide.with(activity) gives a request manager tied to this activity's lifecycle, used for the
    // icon shown in curveSetSignal.
    this.presenter.showDeviceIcon(deviceModule, binding.curveSetSignal,
        com.bumptech.glide.Glide.with(this.activity));
    // The three pickers are built only after bindView and showDeviceIcon have been given their
    // targets.
    this.presenter.showDbsPicker();
    this.presenter.showWbsPicker();
    this.presenter.showStageTimePicker();
  }

  private void onBackClick(View v) {
    //加载中无法刷新
    if (!this.binding.bakeCurveSet1List.curveRefresh.isRefreshing()) {
      this.presenter.onBackPressed();
    } else {
      BaseApplication.toaster.setMsg("请等待数据加载完成").showWarning();
    }
  }

  @OnClick
  public void submit() {
    this.presenter.confirmRemoteSend();
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // A first BACK press is consumed and goes to onBackClick. It leaves the screen (asking
    // first while changes are unsent) or shows the wait warning while the list loads.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      this.binding.curveSetTitle
          .titleResultImage.performClick();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
