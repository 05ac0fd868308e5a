/*
 * Shows a list of drying devices as expandable rows and lets the user follow or unfollow a device.
 * setModules replaces the rows and refreshes the list. For each row, onBindViewHolder fills in the
 * id, the follow label and the online/offline labels, then temperatures, times, gear, curve and
 * signal level, and finally reads the device state and alarm bit flags. Clicks go either to the
 * three listeners the host sets or to follow/unfollow POST requests, whose JSON responses update
 * the follow label of the holder they were sent from. The context field is set in
 * onCreateViewHolder, and every binding helper reads it for colours and image loading; alarmBuffer
 * is reused by every bind.
 */
package com.sy.lk.bake.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Convert;
import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.This;
import com.bumptech.glide.Glide;
import com.sy.lk.bake.DeviceMain;
import com.sy.lk.bake.R;
import com.sy.lk.bake.base.BaseApplication;

import app.dialog.RequestSigner;

import java.util.LinkedList;
import java.util.List;

import com.google.gson.JsonObject;

/**
 * 搜索Adapter
 */
public final class DeviceMainSearchAdapter extends RecyclerView.Adapter<DeviceMainSearchAdapter.HolderView> {

    /**
     * 列表所在的Context
     */
    private Context context;

    /**
     * 监听长按事件
     */
    private ModuleListener moduleListener;

    /**
     * 监听曲线按钮的点击事件
     */
    private CurveListener curveListener;

    /**
     * 监听我的的点击事件
     */
    private MyListener myListener;

    /**
     * 报警缓存
     */
    private final StringBuffer alarmBuffer = new StringBuffer();

    /**
     * 列表数据
     */
    private final List<DeviceMain.ListDataModule> moduleList = new LinkedList<>();

    /**
     * 特别关注 云端
     */
    private void followRemote(HolderView holderView, String moduleID) {

        // Used when the module's HdsC field is non-empty. The request parameters come from
        // RequestSigner.followSharedParams, and the JsonObject response goes to
        // onFollowRemoteResult together with the same holder.
        Rn.sendMapPost(BaseApplication.domain3(), RequestSigner.followSharedParams(moduleID), JsonObject.class,
                jsonResp -> onFollowRemoteResult(holderView, jsonResp));
    }

    /**
     * 取消特关 云端
     */
    private void unfollowRemote(HolderView holderView, String moduleID) {

        // Counterpart of followRemote for a non-empty HdsC. The response is passed to
        // onUnfollowRemoteResult, which reports it as an unfollow.
        Rn.sendMapPost(BaseApplication.domain3(), RequestSigner.unfollowSharedParams(moduleID), JsonObject.class,
                jsonResp -> onUnfollowRemoteResult(holderView, jsonResp));
    }

    /**
     * 特别关注 本地
     */
    private void followLocal(HolderView holderView, String moduleID) {

        // Used when HdsC is empty. It sends to the same domain3 base as the remote calls, but
        // builds its parameters with RequestSigner.followParams.
        Rn.sendMapPost(BaseApplication.domain3(), RequestSigner.followParams(moduleID), JsonObject.class,
                jsonResp -> onFollowLocalResult(holderView, jsonResp));
    }

    /**
     * 运行状态 转速 风门
     */
    @SuppressLint("SetTextI18n")
    private void bindDeviceState(HolderView holderView, String stage, DeviceMain.ListDataModule dataModule) {

        // Characters are read by index up to 8, so this string needs at least 8 characters. A
        // shorter one throws StringIndexOutOfBoundsException, which the catch in onBindViewHolder
        // logs, and the rest of the row stays unbound. Index 0 is never read here.
        String deviceState = Convert.Ary.toBinary(dataModule.getHdsSt());

        // Positions 1 to 7 each hold one flag, compared with "1" below. Example "01010011":
        // upperShack 1, lowSpeed 0, highSpeed 1, autoSpeed 0, coldWindDoor 0, combustionFan 1,
        // power 1.
        String upperShack = deviceState.substring(1, 2);
        String lowSpeed = deviceState.substring(2, 3);
        String highSpeed = deviceState.substring(3, 4);
        String autoSpeed = deviceState.substring(4, 5);
        String coldWindDoor = deviceState.substring(5, 6);
        String combustionFan = deviceState.substring(6, 7);
        String power = deviceState.substring(7, 8);

        // 运行状态
        if (power.equals("1")) {
            // Only the power flag at position 7 picks running or stopped. The same colour goes to
            // both the icon tint and the state text.
            holderView.stateView.setText("运行");
            holderView.iconView.setColorFilter(context.getResources().getColor(R.color.state_ok, context.getTheme()));
            holderView.stateView.setTextColor(context.getResources().getColor(R.color.state_ok, context.getTheme()));
        } else {
            holderView.stateView.setText("停止");
            holderView.iconView.setColorFilter(context.getResources().getColor(R.color.text_gray, context.getTheme()));
            holderView.stateView.setTextColor(context.getResources().getColor(R.color.text_gray, context.getTheme()));
        }

        // 转速
        if (lowSpeed.equals("1")) {
            // The three speed checks are separate ifs run in the order low, high, auto. When
            // several flags are set, the last one wins: auto beats high, and high beats low.
            holderView.speedView.setText("低速");
        }

        if (highSpeed.equals("1")) {
            holderView.speedView.setText("高速");
        }

        if (autoSpeed.equals("1")) {
            holderView.speedView.setText("自动");
        }

        // 燃烧风阀
        if (combustionFan.equals("1")) {
            // Position 6 drives the combustion fan label: "1" shows open and anything else shows
            // closed.
            holderView.combustionFanView.setText("开");
        } else {
            holderView.combustionFanView.setText("关");
        }

        // 冷风阀
        if (coldWindDoor.equals("1")) {
            // Position 5 drives the cold-air door label, with the same open/closed rule as the
            // fan.
            holderView.coldWindDoorView.setText("开");
        } else {
            holderView.coldWindDoorView.setText("关");
        }

        // 上棚或下棚温度
        if (upperShack.equals("1")) {
            // The upper-shack flag decides which pair of readings fills dbtView and wbtView. Set
            // means the Uyt/Utt pair with the upper image; clear means the Dyt/Dtt pair with the
            // lower image. Each value gets the "C°" suffix.
            Glide.with(context).load(R.mipmap.ic_shack_upper).into(holderView.shackView);
            holderView.dbtView.setText(dataModule.getHdsUyt() + "C°");
            holderView.wbtView.setText(dataModule.getHdsUtt() + "C°");
        } else {
            Glide.with(context).load(R.mipmap.ic_shack_lower).into(holderView.shackView);
            holderView.dbtView.setText(dataModule.getHdsDyt() + "C°");
            holderView.wbtView.setText(dataModule.getHdsDtt() + "C°");
        }

        // The stage is converted by Convert.Scm.set and only its parity is used. For example,
        // stage "3" loads the odd image, and the offline bind passes "0", which loads the even
        // one.
        if (Convert.Scm.set(stage).intValue() % 2 == 0) {
            Glide.with(context).load(R.mipmap.ic_temp_even).into(holderView.tempView);
        } else {
            Glide.with(context).load(R.mipmap.ic_temp_odd).into(holderView.tempView);
        }
    }

    /**
     * 报警
     */
    private String buildAlarmText(HolderView holderView, String stateFlags, String faultFlags) {

        // alarmBuffer is a single field shared by every bind, so it is emptied first. Its string
        // is taken at the end of this call, before any other bind reuses it.
        alarmBuffer.delete(0, alarmBuffer.length());

        // Both flag strings are read by index up to 8, so a shorter result throws, and the catch
        // in onBindViewHolder logs it. The first string uses positions 0 to 7; the second uses
        // only positions 2 to 7.
        String alarmState1 = Convert.Ary.toBinary(stateFlags);
        String alarmState2 = Convert.Ary.toBinary(faultFlags);

        String upperWetSensor = alarmState1.substring(0, 1);
        String upperDrySensor = alarmState1.substring(1, 2);
        String lowerWetSensor = alarmState1.substring(2, 3);
        String lowerDrySensor = alarmState1.substring(3, 4);
        String highHumidity = alarmState1.substring(4, 5);
        String lowHumidity = alarmState1.substring(5, 6);
        String highTemp = alarmState1.substring(6, 7);
        String lowTemp = alarmState1.substring(7, 8);
        String inverter = alarmState2.substring(2, 3);
        String wetBulbSetting = alarmState2.substring(3, 4);
        String overloadPhaseLoss = alarmState2.substring(4, 5);
        String bakeTimeUsedUp = alarmState2.substring(5, 6);
        String voltage = alarmState2.substring(6, 7);
        String coalMotor = alarmState2.substring(7, 8);

        // The grey "none" display is used only when both strings equal exactly "00000000". Any
        // other pair switches to the highlight colours and appends labels.
        if (alarmState1.equals("00000000") && alarmState2.equals("00000000")) {
            alarmBuffer.append("无");
            holderView.alarmInfoView.setTextColor(context.getResources().getColor(R.color.text_gray, context.getTheme()));
            holderView.alarmNameView.setTextColor(context.getResources().getColor(R.color.text_gray, context.getTheme()));
            holderView.alarmIconView.setColorFilter(context.getResources().getColor(R.color.text_gray, context.getTheme()));
        } else {
            holderView.alarmInfoView.setTextColor(context.getResources().getColor(R.color.value_normal, context.getTheme()));
            holderView.alarmNameView.setTextColor(context.getResources().getColor(R.color.alarm_highlight, context.getTheme()));
            holderView.alarmIconView.setColorFilter(context.getResources().getColor(R.color.alarm_highlight, context.getTheme()));

            // Labels are appended from the second string, positions 7 down to 2, then from the
            // first string, positions 7 down to 0, each followed by two spaces. Example: first
            // "00000010" and second "00000001" give "供煤电机  高温  ".
            if (coalMotor.equals("1")) {
                alarmBuffer.append("供煤电机  ");
            } else {
                alarmBuffer.append("");
            }

            if (voltage.equals("1")) {
                alarmBuffer.append("电压&  ");
            } else {
                alarmBuffer.append("");
            }

            if (bakeTimeUsedUp.equals("1")) {
                alarmBuffer.append("烘烤时间已用完  ");
            } else {
                alarmBuffer.append("");
            }

            if (overloadPhaseLoss.equals("1")) {
                alarmBuffer.append("过载缺相  ");
            } else {
                alarmBuffer.append("");
            }

            if (wetBulbSetting.equals("1")) {
                alarmBuffer.append("湿球设定异常  ");
            } else {
                alarmBuffer.append("");
            }

            if (inverter.equals("1")) {
                alarmBuffer.append("变频器  ");
            } else {
                alarmBuffer.append("");
            }

            if (lowTemp.equals("1")) {
                alarmBuffer.append("低温  ");
            } else {
                alarmBuffer.append("");
            }

            if (highTemp.equals("1")) {
                alarmBuffer.append("高温  ");
            } else {
                alarmBuffer.append("");
            }

            if (lowHumidity.equals("1")) {
                alarmBuffer.append("低湿  ");
            } else {
                alarmBuffer.append("");
            }

            if (highHumidity.equals("1")) {
                alarmBuffer.append("高湿  ");
            } else {
                alarmBuffer.append("");
            }

            if (lowerDrySensor.equals("1")) {
                alarmBuffer.append("下棚干球传感器  ");
            } else {
                alarmBuffer.append("");
            }

            if (lowerWetSensor.equals("1")) {
                alarmBuffer.append("下棚湿球传感器  ");
            } else {
                alarmBuffer.append("");
            }

            if (upperDrySensor.equals("1")) {
                alarmBuffer.append("上棚干球传感器  ");
            } else {
                alarmBuffer.append("");
            }

            if (upperWetSensor.equals("1")) {
                alarmBuffer.append("上棚湿球传感器  ");
            } else {
                alarmBuffer.append("");
            }
        }

        // The caller puts this text straight into alarmInfoView, trailing spaces included.
        return alarmBuffer.toString();
    }

    /**
     * 取消特别关注 本地
     */
    private void unfollowLocal(HolderView holderView, String moduleID) {

        // Local counterpart of unfollowRemote, chosen when HdsC is empty. Its parameters come from
        // RequestSigner.unfollowParams.
        Rn.sendMapPost(BaseApplication.domain3(), RequestSigner.unfollowParams(moduleID), JsonObject.class,
                jsonResp -> onUnfollowLocalResult(holderView, jsonResp));
    }

    /**
     * 绑定各种点击事件
     */
    @SuppressLint("NotifyDataSetChanged")
    private void bindClicks(HolderView holderView, Bundle dataBundle, DeviceMain.ListDataModule dataModule) {

        // 展开收起
        holderView.extendView.setOnClickListener(v -> toggleExtend(holderView, v));

        // 特别关注或取消关注
        holderView.attentionView.setOnClickListener(v -> onAttentionClick(dataModule, holderView, v));

        // 曲线修改
        holderView.curveLayoutView.setOnClickListener(v -> onCurveClick(dataBundle, v));

        // 我的
        holderView.myView.setOnClickListener(v -> onMyClick(dataBundle, v));

        // 烘烤模块长按
        holderView.bakeLayoutView.setOnLongClickListener(v -> onBakeLongClick(dataModule, v));
    }

    /**
     * 关注结果处理
     */
    private void handleFollowResult(HolderView holderView, JsonObject jsonResp, boolean isFollow) {
        // "c" equal to 0 means success, and "e" carries the message shown in both cases. A true
        // isFollow means a follow request. On success the label moves to the opposite state, and on
        // failure it goes back to the state the click started from.
        if (jsonResp.get("c").getAsInt() == 0) {
            if (isFollow) {
                BaseApplication.toaster.setMsg(jsonResp.get("e").getAsString()).showSuccess();
                // The labels set here are the exact strings onAttentionClick compares against. So
                // after a success the next click sends the opposite request, and after a failure
                // it repeats the one that failed.
                holderView.attentionTextView.setText("取消特关");
                Glide.with(context).load(R.mipmap.ic_attention_on).into(holderView.attentionImgView);
            } else {
                BaseApplication.toaster.setMsg(jsonResp.get("e").getAsString()).showSuccess();
                holderView.attentionTextView.setText("特别关注");
                Glide.with(context).load(R.mipmap.ic_attention_off).into(holderView.attentionImgView);
            }
        } else {
            if (isFollow) {
                BaseApplication.toaster.setMsg(jsonResp.get("e").getAsString()).showError();
                holderView.attentionTextView.setText("特别关注");
                Glide.with(context).load(R.mipmap.ic_attention_off).into(holderView.attentionImgView);
            } else {
                BaseApplication.toaster.setMsg(jsonResp.get("e").getAsString()).showError();
                holderView.attentionTextView.setText("取消特关");
                Glide.with(context).load(R.mipmap.ic_attention_on).into(holderView.attentionImgView);
            }
        }
    }

    /**
     * Static: it works only on the holder it is given. It acts only when Idle.isClick(500L)
     * returns true, and swaps the arrow icon to match the direction it chose.
     */
    private static void toggleExtend(HolderView holderView, View v) {
        if (Idle.isClick(500L)) {
            // Only GONE counts as collapsed. A VISIBLE or INVISIBLE panel takes the collapse path.
            if (holderView.showView.getVisibility() == View.GONE) {
                ViewAnimator.expand(holderView.showView);
                holderView.extendView.setImageResource(R.mipmap.ic_item_collapse);
            } else {
                ViewAnimator.collapse(holderView.showView);
                holderView.extendView.setImageResource(R.mipmap.ic_item_expand);
            }
        }
    }

    /**
     * Animates a view's height in linear steps. Expand grows from 1 px to the measured content
     * height and ends at WRAP_CONTENT; collapse shrinks from the current measured height and ends
     * as GONE. The duration in milliseconds equals the height in dp. For example, 300 px at
     * density 2.0 lasts 150 ms.
     */
    private static class ViewAnimator {

        static void expand(View v) {
            animateExpand(v);
        }

        static void collapse(View v) {
            animateCollapse(v);
        }

        private static void animateExpand(final View v) {
            // Measuring at exactly the parent's width, with unlimited height, gives the height the
            // content needs when laid out across that width. The parent must be a View, because of
            // the cast.
            v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            final int targetHeight = v.getMeasuredHeight();
            // The view becomes visible only after its height is set to 1 px, so the first drawn
            // frame starts near zero.
            v.getLayoutParams().height = 1;
            v.setVisibility(View.VISIBLE);

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Example target 400 px: at 0.25 the height is 100 px. The final frame
                    // switches to WRAP_CONTENT, so later content changes can resize the panel
                    // instead of leaving it fixed at 400 px.
                    v.getLayoutParams().height = interpolatedTime == 1
                            ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : (int) (targetHeight * interpolatedTime);

                    v.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    // Returning true tells the framework that this animation changes the view's
                    // bounds.
                    return true;
                }
            };

            a.setInterpolator(new LinearInterpolator());
            a.setRepeatMode(Animation.REVERSE);
            // The height is converted from pixels to dp to give milliseconds. A zero height gives
            // a zero-length animation.
            a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
            // This sequence clears any animation still attached to the view, such as a collapse
            // half done, before the new one starts.
            a.cancel();
            a.reset();
            v.clearAnimation();
            v.startAnimation(a);
        }

        private static void animateCollapse(final View v) {
            // Starts from the last measured height. Example 300 px: halfway through, the height is
            // 300 - 150 = 150 px.
            final int initialHeight = v.getMeasuredHeight();

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    if (interpolatedTime == 1) {
                        // On the last frame the view is hidden instead of being set to height 0.
                        // The leftover height does not matter, because expand measures again
                        // before growing.
                        v.setVisibility(View.GONE);
                    } else {
                        v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                        v.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            a.setInterpolator(new LinearInterpolator());
            a.setRepeatMode(Animation.REVERSE);
            // Same pixels-to-dp duration rule as expand, based on the starting height.
            a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
            a.cancel();
            a.reset();
            v.clearAnimation();
            v.startAnimation(a);
        }
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder creation overwrites the shared context, so it always holds the most recent
        // parent's context. The colour lookups and Glide loads during binding rely on it.
        this.context = parent.getContext();
        // Inflates the row layout against the parent for layout params, without attaching it; the
        // RecyclerView attaches it itself.
        return HolderView.create(parent, R.layout.adapter_device_management);
    }

    /**
     * 特关或取消 business click
     */
    private void onAttentionClick(DeviceMain.ListDataModule dataModule, HolderView holderView, View v) {
        // The two outer branches are the Idle.isClick guard and the network check. Inside, a
        // non-empty HdsC picks the remote endpoints and an empty one picks the local endpoints.
        // The label text then chooses follow ("特别关注") or unfollow.
        if (Idle.isClick(500L)) {
            if (BaseApplication.networkConfiguration.isConnected()) {
                if (!dataModule.getHdsC().equals("")) {
                    if (holderView.attentionTextView.getText().equals("特别关注")) {
                        followRemote(holderView, dataModule.getId());
                    } else {
                        unfollowRemote(holderView, dataModule.getId());
                    }
                } else {
                    if (holderView.attentionTextView.getText().equals("特别关注")) {
                        followLocal(holderView, dataModule.getId());
                    } else {
                        unfollowLocal(holderView, dataModule.getId());
                    }
                }
                // Rebinds every row, which resets each follow label from its module's HdsK. The
                // response handler also writes the label on this holder.
                notifyDataSetChanged();
            } else {
                // With no connection, only a warning toast appears and no request is sent.
                BaseApplication.toaster.setMsg("请检查网络").showWarning();
            }
        }
    }

    /**
     * 曲线修改 business click
     */
    private void onCurveClick(Bundle dataBundle, View v) {
        // Passes on the bundle built in onBindViewHolder. setCurveListener must have been called
        // before the row is clicked.
        curveListener.onCurveClick(dataBundle);
    }

    /**
     * 我的 business click
     */
    private void onMyClick(Bundle dataBundle, View v) {
        // Same pattern as onCurveClick; setMyListener must be called before any click.
        myListener.onMyClick(dataBundle);
    }

    /**
     * 长按 business click
     */
    private boolean onBakeLongClick(DeviceMain.ListDataModule dataModule, View v) {
        // Gives the listener the module object itself rather than the bundle. setModuleListener
        // must be called beforehand.
        moduleListener.onModuleLongClick(dataModule);
        // Returning false reports the long press as not consumed.
        return false;
    }

    /**
     * show 离线
     */
    private void showOffline(HolderView holderView) {
        // Runs only from the delayed offline runnable. It greys out the alarm name, icon and text,
        // and shows "无" with an offline line label.
        holderView.alarmInfoView.setText("无");
        holderView.lineView.setText("离线");
        holderView.alarmNameView.setTextColor(context.getResources().getColor(R.color.text_gray, context.getTheme()));
        holderView.alarmIconView.setColorFilter(context.getResources().getColor(R.color.text_gray, context.getTheme()));
        holderView.alarmInfoView.setTextColor(context.getResources().getColor(R.color.text_gray, context.getTheme()));
        holderView.lineView.setTextColor(context.getResources().getColor(R.color.text_gray, context.getTheme()));
    }

    /**
     * show 在线
     */
    private void showOnline(HolderView holderView) {
        // Changes only the line label. The alarm colours for online rows come from buildAlarmText.
        holderView.lineView.setText("在线");
        holderView.lineView.setTextColor(context.getResources().getColor(R.color.state_ok, context.getTheme()));
    }

    /**
     * 特关 云端
     */
    private void onFollowRemoteResult(HolderView holderView, JsonObject jsonResp) {
        // The remote and local variants share handleFollowResult; only the boolean differs, true
        // for follow.
        handleFollowResult(holderView, jsonResp, true);
    }

    /**
     * 取消特关 云端
     */
    private void onUnfollowRemoteResult(HolderView holderView, JsonObject jsonResp) {
        // Unfollow result, so handleFollowResult gets false.
        handleFollowResult(holderView, jsonResp, false);
    }

    /**
     * 特关 本地
     */
    private void onFollowLocalResult(HolderView holderView, JsonObject jsonResp) {
        // Local follow result; handled the same way as the remote one.
        handleFollowResult(holderView, jsonResp, true);
    }

    /**
     * 取消特关 本地
     */
    private void onUnfollowLocalResult(HolderView holderView, JsonObject jsonResp) {
        // Local unfollow result; handled the same way as the remote one.
        handleFollowResult(holderView, jsonResp, false);
    }

    /**
     * Must be set before any row's curve button is clicked.
     */
    public void setCurveListener(CurveListener curveListener) {
        this.curveListener = curveListener;
    }

    /**
     * Must be set before any row is long-pressed.
     */
    public void setModuleListener(ModuleListener moduleListener) {
        this.moduleListener = moduleListener;
    }

    /**
     * Must be set before any row's "my" button is clicked.
     */
    public void setMyListener(MyListener myListener) {
        this.myListener = myListener;
    }

    @Override
    public int getItemCount() {
        // Returns the number of modules held.
        return moduleList.isEmpty() ? 0 : moduleList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setModules(List<DeviceMain.ListDataModule> moduleList) {
        // The adapter keeps its own list, so adding to or removing from the caller's list later
        // does not change the rows.
        this.moduleList.clear();
        this.moduleList.addAll(moduleList);
        // Refreshes every row after the whole list is replaced.
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(HolderView holderView, int position) {

        // A new bundle is built for each bind. It carries the module's byte form under
        // "deviceMainModule", and both button listeners receive it.
        Bundle dataBundle = new Bundle();
        DeviceMain.ListDataModule dataModule = moduleList.get(position);
        // Any parse or index error stops the rest of this row's binding, and the exception is
        // caught and logged below.
        try {
            dataBundle.putByteArray("deviceMainModule", dataModule.toByteArray());
            // The click listeners are attached first, so a row that fails to bind below still acts
            // on its own module.
            bindClicks(holderView, dataBundle, dataModule);
            // The module this holder shows, so that a delayed label from an earlier bind of the
            // holder is skipped.
            holderView.itemView.setTag(dataModule);
            //设备ID
            holderView.infoView.setText(dataModule.getId());
            // Only "0" counts as not followed; any other HdsK value shows the unfollow label.
            if (dataModule.getHdsK().equals("0")) {
                holderView.attentionTextView.setText("特别关注");
                Glide.with(context).load(R.mipmap.ic_attention_off).into(holderView.attentionImgView);
            } else {
                holderView.attentionTextView.setText("取消特关");
                Glide.with(context).load(R.mipmap.ic_attention_on).into(holderView.attentionImgView);
            }
            // "0" takes the offline branch: placeholder values, a built-up state and hidden
            // images. Any other value binds real readings.
            if (dataModule.getOnline().equals("0")) {
                // The online and offline labels are set after a 1000 ms delay, later than the rest
                // of the binding, if the holder still shows this module.
                This.delay(() -> {
                    if (holderView.itemView.getTag() == dataModule) showOffline(holderView);
                }, 1000L);
                // Only HdsCs and HdsSt are set, so the state bind below gets stage "0" and state
                // "000".
                DeviceMain.ListDataModule offlineModule = DeviceMain.ListDataModule.newBuilder().setHdsCs("0").setHdsSt("000").build();
                holderView.etimeView.setText("0C°");
                holderView.dtView.setText("0C°");
                holderView.wtView.setText("0C°");
                holderView.tdbUpView.setText("0C°");
                holderView.twbUpView.setText("0C°");
                holderView.tdbDownView.setText("0C°");
                holderView.twbDownView.setText("0C°");
                holderView.prtView.setText("0小时");
                holderView.tpetView.setText("0小时");
                holderView.csView.setText("0");
                holderView.inputView.setText("0V");
                holderView.gearView.setText("待机中");
                holderView.signalView.setText("无信号");
                bindDeviceState(holderView, offlineModule.getHdsCs(), offlineModule);
                // Set after bindDeviceState because that call writes dbtView and wbtView from the
                // built-up module's temperature fields.
                holderView.dbtView.setText("0C°");
                holderView.wbtView.setText("0C°");
                // Hidden while offline. The online branch makes them visible again, because
                // holders are reused across rows.
                holderView.shackView.setVisibility(View.GONE);
                holderView.tempView.setVisibility(View.GONE);
            } else {
                // Restores the images a previous offline bind of this holder may have hidden.
                holderView.shackView.setVisibility(View.VISIBLE);
                holderView.tempView.setVisibility(View.VISIBLE);
                This.delay(() -> {
                    if (holderView.itemView.getTag() == dataModule) showOnline(holderView);
                }, 1000L);
                // The etime row is hidden both for an empty value and for the literal text "null".
                if (!dataModule.getHdsEtime().equals("") && !dataModule.getHdsEtime().equals("null")) {
                    holderView.etimeView.setText(dataModule.getHdsEtime());
                    holderView.etimeLayoutView.setVisibility(View.VISIBLE);
                } else {
                    holderView.etimeLayoutView.setVisibility(View.GONE);
                }
                holderView.dtView.setText(dataModule.getHdsDryt() + "C°");
                holderView.wtView.setText(dataModule.getHdsWett() + "C°");
                holderView.tdbUpView.setText(dataModule.getHdsUyt() + "C°");
                holderView.twbUpView.setText(dataModule.getHdsUtt() + "C°");
                holderView.tdbDownView.setText(dataModule.getHdsDyt() + "C°");
                holderView.twbDownView.setText(dataModule.getHdsDtt() + "C°");
                // parseInt throws on text that is not a number, and the catch below then stops the
                // bind. Example: peth "5" with petm "30" shows "5小时30分钟"; with petm "0" it shows
                // "5小时".
                int prtHours = Integer.parseInt(dataModule.getHdsPeth());
                int prtMinutes = Integer.parseInt(dataModule.getHdsPetm());
                int tpetHours = Integer.parseInt(dataModule.getHdsTot());
                if (prtMinutes != 0) {
                    holderView.prtView.setText(prtHours + "小时" + prtMinutes + "分钟");
                } else {
                    holderView.prtView.setText(prtHours + "小时");
                }
                holderView.tpetView.setText(tpetHours + "小时");
                holderView.csView.setText(dataModule.getHdsCs());
                holderView.inputView.setText(dataModule.getHdsVoltage() + "V");
                // Codes 0, 9, 10 and 11 map to fixed labels. Any other code is shown as it is; for
                // example, "3" shows "3".
                switch (dataModule.getHdsGears()) {
                    case "0":
                        holderView.gearView.setText("点火中");
                        break;
                    case "9":
                        holderView.gearView.setText("H");
                        break;
                    case "10":
                        holderView.gearView.setText("灭火");
                        break;
                    case "11":
                        holderView.gearView.setText("待机中");
                        break;
                    default:
                        holderView.gearView.setText(dataModule.getHdsGears());
                        break;
                }
                // Values 1 to 4 map to leaf positions or custom; no other value changes curveView.
                switch (dataModule.getHdsDryingpart()) {
                    case "1":
                        holderView.curveView.setText("下部叶");
                        break;
                    case "2":
                        holderView.curveView.setText("中部叶");
                        break;
                    case "3":
                        holderView.curveView.setText("上部叶");
                        break;
                    case "4":
                        holderView.curveView.setText("自设");
                        break;
                }
                // Bands: up to 6, then 7-12, 13-18, 19-24 and 25-31; 99 means no signal. For
                // example, 15 gives "一般". Values from 32 to 98, or above 99, leave signalView
                // unchanged.
                int signalLevel = Integer.parseInt(dataModule.getHdsXh());
                if (signalLevel <= 6) {
                    holderView.signalView.setText("极弱");
                } else if (signalLevel <= 12) {
                    holderView.signalView.setText("弱");
                } else if (signalLevel <= 18) {
                    holderView.signalView.setText("一般");
                } else if (signalLevel <= 24) {
                    holderView.signalView.setText("强");
                } else if (signalLevel <= 31) {
                    holderView.signalView.setText("极强");
                } else if (signalLevel == 99) {
                    holderView.signalView.setText("无信号");
                }
                // The stage passed is the module's HdsCs, which also fills csView above.
                bindDeviceState(holderView, dataModule.getHdsCs(), dataModule);
                // The alarm text is built from the two flag fields, HdsUl1 and HdsUl2.
                holderView.alarmInfoView.setText(buildAlarmText(holderView, dataModule.getHdsUl1(), dataModule.getHdsUl2()));
            }
        } catch (Exception e) {
            // Logs the full stack trace. The row keeps whatever was set before the failure.
            Log.e("DeviceMainSearchAdapter", Log.getStackTraceString(e));
        }
    }

    /**
     * Holds every view a row writes to. ButterKnife binds the views in the constructor, and the
     * fields are public so the adapter's helpers can set them directly.
     */
    @SuppressLint("NonConstantResourceId")
    protected static class HolderView extends RecyclerView.ViewHolder {

        @BindView(R.id.alarm_info)
        public AppCompatTextView alarmInfoView;
        @BindView(R.id.alarm_name)
        public AppCompatTextView alarmNameView;
        @BindView(R.id.alarm_icon)
        public AppCompatImageView alarmIconView;
        @BindView(R.id.bake_info)
        public AppCompatTextView infoView;
        @BindView(R.id.bake_etime)
        public AppCompatTextView etimeView;
        @BindView(R.id.bake_etime_layout)
        public LinearLayoutCompat etimeLayoutView;
        @BindView(R.id.device_line)
        public AppCompatTextView lineView;
        @BindView(R.id.device_state)
        public AppCompatTextView stateView;
        @BindView(R.id.device_shack)
        public AppCompatImageView shackView;
        @BindView(R.id.device_temp)
        public AppCompatImageView tempView;
        @BindView(R.id.device_tdy)
        public AppCompatTextView dtView;
        @BindView(R.id.device_dbt)
        public AppCompatTextView dbtView;
        @BindView(R.id.device_wt)
        public AppCompatTextView wtView;
        @BindView(R.id.device_wbt)
        public AppCompatTextView wbtView;
        @BindView(R.id.device_tdb_up)
        public AppCompatTextView tdbUpView;
        @BindView(R.id.device_twb_up)
        public AppCompatTextView twbUpView;
        @BindView(R.id.device_tdb_down)
        public AppCompatTextView tdbDownView;
        @BindView(R.id.device_twb_down)
        public AppCompatTextView twbDownView;
        @BindView(R.id.bake_data_prt)
        public AppCompatTextView prtView;
        @BindView(R.id.bake_data_tpet)
        public AppCompatTextView tpetView;
        @BindView(R.id.bake_data_stage_of_no)
        public AppCompatTextView csView;
        @BindView(R.id.bake_data_signal)
        public AppCompatTextView signalView;
        @BindView(R.id.bake_wind_speed)
        public AppCompatTextView speedView;
        @BindView(R.id.bake_mains_input)
        public AppCompatTextView inputView;
        @BindView(R.id.bake_fire_gear)
        public AppCompatTextView gearView;
        @BindView(R.id.bake_curve)
        public AppCompatTextView curveView;
        @BindView(R.id.bake_icon)
        public AppCompatImageView iconView;
        @BindView(R.id.bake_cold_wind_door)
        public AppCompatTextView coldWindDoorView;
        @BindView(R.id.bake_combustion_fan)
        public AppCompatTextView combustionFanView;
        @BindView(R.id.bake_extend)
        public AppCompatImageButton extendView;
        @BindView(R.id.bakeAttention)
        public LinearLayoutCompat attentionView;
        @BindView(R.id.bakeAttentionImg)
        public AppCompatImageView attentionImgView;
        @BindView(R.id.bakeAttentionText)
        public AppCompatTextView attentionTextView;
        @BindView(R.id.device_show)
        public ConstraintLayout showView;
        @BindView(R.id.bake_curve_set)
        public AppCompatButton curveLayoutView;
        @BindView(R.id.bake_my)
        public AppCompatButton myView;
        @BindView(R.id.item_bake_layout)
        public ConstraintLayout bakeLayoutView;

        public HolderView(View itemView) {
            super(itemView);
            // Binding must happen here, before any field is read. @BindView fields are required,
            // so the layout must contain every listed id.
            ButterKnife.bind(this, itemView);
        }

        private static HolderView inflateView(ViewGroup group, int layoutId) {
            // Passing the parent gives correct layout params; attachToRoot is false because
            // RecyclerView adds the view itself.
            View view = LayoutInflater.from(group.getContext()).inflate(layoutId, group, false);
            return new HolderView(view);
        }

        /**
         * The entry point onCreateViewHolder uses to inflate and bind a row.
         */
        static HolderView create(ViewGroup group, int layoutId) {
            return inflateView(group, layoutId);
        }
    }

    /**
     * Receives the bundle that carries the module bytes under "deviceMainModule".
     */
    public interface MyListener {
        void onMyClick(Bundle bundle);
    }

    /**
     * Receives the same bundle as MyListener, when the curve button is clicked.
     */
    public interface CurveListener {
        void onCurveClick(Bundle bundle);
    }

    /**
     * Receives the module object itself on a long press of the row body.
     */
    public interface ModuleListener {
        void onModuleLongClick(DeviceMain.ListDataModule module);
    }
}
