/*
 * Binds each oven module of a paginated list into a card that shows online state, temperatures,
 * timings, run state, signal strength and faults, and wires the card's buttons. bindItem drives
 * each card: it attaches click handlers, tags the item view with the module and sets the follow
 * label, then either writes zero placeholders for an offline oven or parses the module's readings.
 * updatePowerStatus and mapFaultStatus decode flag strings into labels and colors. A follow click
 * posts one of four signed requests to domain3, chosen from listType and the label's current text,
 * and the response callback sets the label and icon. Navigation, selection and refresh go to four
 * listener fields that the host fills through the setters before any click arrives.
 */
package adapter.bake;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.dialog.RequestSigner;

import com.lorretec.http.use.Rn;
import com.lorretec.reduce.tools.Convert;
import com.lorretec.reduce.tools.Idle;
import com.lorretec.reduce.tools.This;
import com.lorretec.reduce.tools.Toasts;
import com.lorretec.view.page.HolderView;
import com.lorretec.view.page.PaginationRecycleView;
import com.bumptech.glide.Glide;
import com.sy.lk.bake.DeviceMain;
import com.sy.lk.bake.R;
import com.sy.lk.bake.base.BaseApplication;

import java.util.Objects;

import com.google.gson.JsonElement;

import com.google.gson.JsonObject;

public final class OvenListItem extends PaginationRecycleView.ListPageAdapter<DeviceMain.ListDataModule> {

    /**
     * Compared with "分享列表" in onFollowClick: that value selects the shared-oven requests, and any
     * other value, including null through Objects.equals, selects the own-oven requests.
     */
    public String listType;

    /**
     * Greys the online label, fault label, fault text and signal icon, and writes "离线" and "无". It
     * runs only from the delayed offline callback in bindItem, so it overrides whatever the bind
     * wrote to those views. tvOnline is passed in because it was looked up at bind time.
     */
    private void setOfflineStatus(HolderView holder, AppCompatTextView tvOnline) {
        AppCompatImageView ivSignal = holder.findView(R.id.iv_oven_signal);
        AppCompatTextView faultLabel = holder.findView(R.id.tv_fault_label);
        AppCompatTextView faultText = holder.findView(R.id.tv_fault_text);
        holder.setText(R.id.tv_fault_text, "无");
        holder.setText(R.id.tv_online, "离线");
        faultLabel.setTextColor(context.getResources().getColor(R.color.theme_gray, context.getTheme()));
        ivSignal.setColorFilter(context.getResources().getColor(R.color.theme_gray, context.getTheme()));
        faultText.setTextColor(context.getResources().getColor(R.color.theme_gray, context.getTheme()));
        tvOnline.setTextColor(context.getResources().getColor(R.color.theme_gray, context.getTheme()));
    }

    /**
     * Touches only the online label's text and color; in the online case the fault label, fault
     * text and signal icon colors come from mapFaultStatus instead.
     */
    private void setOnlineStatus(HolderView holder, AppCompatTextView tvOnline) {
        holder.setText(R.id.tv_online, "在线");
        tvOnline.setTextColor(context.getResources().getColor(R.color.theme_green, context.getTheme()));
    }

    /**
     * Receives the module on a long press of the card; it must be set before that, or the call
     * throws NullPointerException.
     */
    private ModuleListener moduleListener;

    /**
     * A response "c" of 0 means success: "e" is shown as a success toast and the label switches to
     * the followed state "取消特关". Any other code shows "e" as an error and puts the label back to
     * "特别关注", so the label follows what the server reports. A response without "c" or "e" makes
     * Gson's get return null and throws NullPointerException.
     */
    private void onFollowResult(HolderView holder, JsonObject jnData) {
        Toasts.i("关注分享烤房数据", jnData);
        if (jnData.get("c").getAsInt() == 0) {
            BaseApplication.toaster.setMsg(formatMessage(jnData.get("e"))).showSuccess();
            holder.setText(R.id.tv_follow, "取消特关");
            holder.setImage(R.id.ib_follow, R.mipmap.follow1);
        } else {
            BaseApplication.toaster.setMsg(formatMessage(jnData.get("e"))).showError();
            holder.setText(R.id.tv_follow, "特别关注");
            holder.setImage(R.id.ib_follow, R.mipmap.follow2);
        }
    }

    /**
     * Mirror of onFollowResult for unfollowing a shared oven: success shows "特别关注", and failure
     * restores "取消特关".
     */
    private void onUnfollowShareResult(HolderView holder, JsonObject jnData) {
        Toasts.i("取消关注分享烤房数据", jnData);
        if (jnData.get("c").getAsInt() == 0) {
            BaseApplication.toaster.setMsg(formatMessage(jnData.get("e"))).showSuccess();
            holder.setText(R.id.tv_follow, "特别关注");
            holder.setImage(R.id.ib_follow, R.mipmap.follow2);
        } else {
            BaseApplication.toaster.setMsg(formatMessage(jnData.get("e"))).showError();
            holder.setText(R.id.tv_follow, "取消特关");
            holder.setImage(R.id.ib_follow, R.mipmap.follow1);
        }
    }

    /**
     * Same outcome mapping as onFollowResult, but for an own oven rather than a shared one; only
     * the log tag differs.
     */
    private void onFollowOvenResult(HolderView holder, JsonObject jnData) {
        Toasts.i("关注烤房数据", jnData);
        if (jnData.get("c").getAsInt() == 0) {
            BaseApplication.toaster.setMsg(formatMessage(jnData.get("e"))).showSuccess();
            holder.setText(R.id.tv_follow, "取消特关");
            holder.setImage(R.id.ib_follow, R.mipmap.follow1);
        } else {
            BaseApplication.toaster.setMsg(formatMessage(jnData.get("e"))).showError();
            holder.setText(R.id.tv_follow, "特别关注");
            holder.setImage(R.id.ib_follow, R.mipmap.follow2);
        }
    }

    /**
     * Same outcome mapping as onUnfollowShareResult, for an own oven: success shows "特别关注", and
     * failure restores "取消特关".
     */
    private void onUnfollowOvenResult(HolderView holder, JsonObject jnData) {
        Toasts.i("取消关注烤房数据", jnData);
        if (jnData.get("c").getAsInt() == 0) {
            BaseApplication.toaster.setMsg(formatMessage(jnData.get("e"))).showSuccess();
            holder.setText(R.id.tv_follow, "特别关注");
            holder.setImage(R.id.ib_follow, R.mipmap.follow2);
        } else {
            BaseApplication.toaster.setMsg(formatMessage(jnData.get("e"))).showError();
            holder.setText(R.id.tv_follow, "取消特关");
            holder.setImage(R.id.ib_follow, R.mipmap.follow1);
        }
    }

    /**
     * toString on a JsonElement gives its JSON text, so a string value ok arrives as "ok" with
     * quotes, and removing every double quote yields ok. Quotes inside the message are removed
     * too.
     */
    private String formatMessage(JsonElement element) {
        return element.toString().replace("\"", "");
    }

    /**
     * Posts followSharedParams for the module id to domain3 and hands the parsed JsonObject,
     * together with the holder captured at click time, to onFollowResult.
     */
    private void requestFollowShare(HolderView holder, String moduleId) {
        Toasts.i("关注分享烤房参数", RequestSigner.followSharedParams(moduleId));
        Rn.
                sendMapPost(
                        BaseApplication.domain3(),
                        RequestSigner.followSharedParams(moduleId),
                        JsonObject.class,
                        jnData -> {
                            onFollowResult(holder, jnData);
                        });
    }

    /**
     * Unfollowing a shared oven sends unfollowSharedParams, not followSharedParams.
     */
    private void requestUnfollowShare(HolderView holder, String moduleId) {
        Toasts.i("取消关注分享烤房参数", RequestSigner.unfollowSharedParams(moduleId));
        Rn.
                sendMapPost(
                        BaseApplication.domain3(),
                        RequestSigner.unfollowSharedParams(moduleId),
                        JsonObject.class,
                        jnData -> {
                            onUnfollowShareResult(holder, jnData);
                        });
    }

    /**
     * Posts followParams for an own oven to domain3; the response goes to onFollowOvenResult.
     */
    private void requestFollowOven(HolderView holder, String moduleId) {
        Toasts.i("关注烤房参数", RequestSigner.followParams(moduleId));
        Rn.
                sendMapPost(
                        BaseApplication.domain3(),
                        RequestSigner.followParams(moduleId),
                        JsonObject.class,
                        jnData -> {
                            onFollowOvenResult(holder, jnData);
                        });
    }

    /**
     * Decodes module.getHdsSt() into a bit string and reads indices 1 to 7, one flag each; index 0
     * is not read. Convert.Ary.toBinary must return at least 8 characters, or substring throws
     * StringIndexOutOfBoundsException.
     */
    private void updatePowerStatus(HolderView holder, String stage, DeviceMain.ListDataModule module) {

        AppCompatImageView ivOvenPower = holder.findView(R.id.iv_oven_power);
        AppCompatTextView tvOvenState = holder.findView(R.id.tv_oven_state);
        AppCompatImageView ivOven = holder.findView(R.id.iv_oven);
        AppCompatImageView ivFan = holder.findView(R.id.iv_fan);

        //转成二进制字符串
        String binary = Convert.Ary.toBinary(module.getHdsSt());
        // Index 1 picks the hot or cool image and the temperature pair, 2 to 4 set the fan label,
        // 5 and 6 set the two valve labels, and 7 is power.
        String tempHeat = binary.substring(1, 2);
        String speedLow = binary.substring(2, 3);
        String speedHigh = binary.substring(3, 4);
        String fanAuto = binary.substring(4, 5);
        String dehumValve = binary.substring(5, 6);
        String humValve = binary.substring(6, 7);
        String power = binary.substring(7, 8);

        // A power bit of "1" shows "运行" in green; any other value shows "停止" in grey.
        if (power.equals("1")) {
            tvOvenState.setText("运行");
            ivOvenPower.setColorFilter(context.getResources().getColor(R.color.theme_green, context.getTheme()));
            tvOvenState.setTextColor(context.getResources().getColor(R.color.theme_green, context.getTheme()));
        } else {
            tvOvenState.setText("停止");
            ivOvenPower.setColorFilter(context.getResources().getColor(R.color.theme_gray, context.getTheme()));
            tvOvenState.setTextColor(context.getResources().getColor(R.color.theme_gray, context.getTheme()));
        }

        // The three fan checks have no else and run in order, so the last match wins. With indices
        // 2 and 3 both "1" the label ends as "高速", and index 4 set gives "自动" whatever the others
        // are. With none set, tv_fan_state keeps the text from the holder's previous bind.
        if (speedLow.equals("1")) {
            holder.setText(R.id.tv_fan_state, "低速");
        }

        if (speedHigh.equals("1")) {
            holder.setText(R.id.tv_fan_state, "高速");
        }

        if (fanAuto.equals("1")) {
            holder.setText(R.id.tv_fan_state, "自动");
        }

        // Index 6 drives tv_f_dehum_valve, and index 5, in the next block, drives
        // tv_f_create_dehum.
        if (humValve.equals("1")) {
            holder.setText(R.id.tv_f_dehum_valve, "开");
        } else {
            holder.setText(R.id.tv_f_dehum_valve, "关");
        }

        if (dehumValve.equals("1")) {
            holder.setText(R.id.tv_f_create_dehum, "开");
        } else {
            holder.setText(R.id.tv_f_create_dehum, "关");
        }

        // Heat bit "1" shows the hot image with getHdsUyt and getHdsUtt as the main dry and wet
        // temperatures; otherwise the cool image with getHdsDyt and getHdsDtt. On the offline path
        // bindItem overwrites both texts with "0C°" right after this call.
        if (tempHeat.equals("1")) {
            Glide.with(context).load(R.mipmap.iv_f_oven_hot).into(ivOven);
            holder.setText(R.id.tv_dry_temp, module.getHdsUyt() + "C°");
            holder.setText(R.id.tv_wet_temp, module.getHdsUtt() + "C°");
        } else {
            Glide.with(context).load(R.mipmap.iv_f_oven_cool).into(ivOven);
            holder.setText(R.id.tv_dry_temp, module.getHdsDyt() + "C°");
            holder.setText(R.id.tv_wet_temp, module.getHdsDtt() + "C°");
        }

        // Only the parity of stage counts. For example, "4" shows the forward image and "7" shows the
        // reversal image.
        if (Convert.Scm.set(stage).intValue() % 2 == 0) {
            Glide.with(context).load(R.mipmap.iv_fan_forward).into(ivFan);
        } else {
            Glide.with(context).load(R.mipmap.iv_fan_reversal).into(ivFan);
        }
    }

    /**
     * Called after every accepted follow click; it must be set before one arrives.
     */
    private RefreshListener refreshListener;

    /**
     * Reused by every mapFaultStatus call and emptied at the start of each. The method returns
     * buffer.toString(), a separate String, so text already set on earlier cards is not changed by
     * later calls.
     */
    private final StringBuffer buffer = new StringBuffer();

    /**
     * Turns two flag strings into the fault text and colors the fault label, fault text and signal
     * icon. Both are decoded by Convert.Ary.toBinary and must give at least 8 characters. The
     * result is "无" only when both are exactly "00000000"; otherwise it is a run of names, each
     * followed by two spaces.
     */
    private String mapFaultStatus(HolderView holder, String stateFlags, String faultFlags) {
        //清空原有数据
        buffer.delete(0, buffer.length());

        AppCompatImageView ivOvenSignal = holder.findView(R.id.iv_oven_signal);
        AppCompatTextView faultLabel = holder.findView(R.id.tv_fault_label);
        AppCompatTextView faultText = holder.findView(R.id.tv_fault_text);

        //转成二进制字符串
        String stateBinary = Convert.Ary.toBinary(stateFlags);
        String faultBinary = Convert.Ary.toBinary(faultFlags);

        //取二进制每一位状态值
        String upperWetSensor = stateBinary.substring(0, 1);
        // All eight state bits are read, from index 0 (upper wet sensor) to index 7 (low
        // temperature).
        String upperDrySensor = stateBinary.substring(1, 2);
        String lowerWetSensor = stateBinary.substring(2, 3);
        String lowerDrySensor = stateBinary.substring(3, 4);
        String highHumidity = stateBinary.substring(4, 5);
        String lowHumidity = stateBinary.substring(5, 6);
        String highTemp = stateBinary.substring(6, 7);
        String lowTemp = stateBinary.substring(7, 8);

        //取二进制每一位故障值
        String inverter = faultBinary.substring(2, 3);
        // Fault indices 0 and 1 are not read; only indices 2 to 7 map to a fault name.
        String wetBulbSetting = faultBinary.substring(3, 4);
        String overloadPhaseLoss = faultBinary.substring(4, 5);
        String bakeTimeUsedUp = faultBinary.substring(5, 6);
        String voltage = faultBinary.substring(6, 7);
        String coalMotor = faultBinary.substring(7, 8);

        //全零时显示无
        if (stateBinary.equals("00000000") && faultBinary.equals("00000000")) {
            // All clear: the fault text, label and signal icon go grey.
            buffer.append("无");
            faultText.setTextColor(context.getResources().getColor(R.color.theme_gray, context.getTheme()));
            faultLabel.setTextColor(context.getResources().getColor(R.color.theme_gray, context.getTheme()));
            ivOvenSignal.setColorFilter(context.getResources().getColor(R.color.theme_gray, context.getTheme()));
        } else {
            // Any flag set: orange fault text, with theme_fault on both the label and the signal
            // icon.
            faultText.setTextColor(context.getResources().getColor(R.color.theme_orange, context.getTheme()));
            faultLabel.setTextColor(context.getResources().getColor(R.color.theme_fault, context.getTheme()));
            ivOvenSignal.setColorFilter(context.getResources().getColor(R.color.theme_fault, context.getTheme()));

            // Names are appended from fault index 7 down to 2, then from state index 7 down to 0.
            // For example, state "00000011" with fault "00000001" gives "供煤电机  低温  高温  ".
            if (coalMotor.equals("1")) {
                buffer.append("供煤电机" + "  ");
            } else {
                buffer.append("" + "");
            }

            if (voltage.equals("1")) {
                buffer.append("电压&" + "  ");
            } else {
                buffer.append("" + "");
            }

            if (bakeTimeUsedUp.equals("1")) {
                buffer.append("烘烤时间已用完" + "  ");
            } else {
                buffer.append("" + "");
            }

            if (overloadPhaseLoss.equals("1")) {
                buffer.append("过载缺相" + "  ");
            } else {
                buffer.append("" + "");
            }

            if (wetBulbSetting.equals("1")) {
                buffer.append("湿球设定异常" + "  ");
            } else {
                buffer.append("" + "");
            }

            if (inverter.equals("1")) {
                buffer.append("变频器" + "  ");
            } else {
                buffer.append("" + "");
            }

            if (lowTemp.equals("1")) {
                buffer.append("低温" + "  ");
            } else {
                buffer.append("" + "");
            }

            if (highTemp.equals("1")) {
                buffer.append("高温" + "  ");
            } else {
                buffer.append("" + "");
            }

            if (lowHumidity.equals("1")) {
                buffer.append("低湿" + "  ");
            } else {
                buffer.append("" + "");
            }

            if (highHumidity.equals("1")) {
                buffer.append("高湿" + "  ");
            } else {
                buffer.append("" + "");
            }

            if (lowerDrySensor.equals("1")) {
                buffer.append("下棚干球传感器" + "  ");
            } else {
                buffer.append("" + "");
            }

            if (lowerWetSensor.equals("1")) {
                buffer.append("下棚湿球传感器" + "  ");
            } else {
                buffer.append("" + "");
            }

            if (upperDrySensor.equals("1")) {
                buffer.append("上棚干球传感器" + "  ");
            } else {
                buffer.append("" + "");
            }

            if (upperWetSensor.equals("1")) {
                buffer.append("上棚湿球传感器" + "  ");
            } else {
                buffer.append("" + "");
            }
        }
        // Whenever a name was appended, the result keeps a trailing two spaces.
        return buffer.toString();
    }

    /**
     * Unfollowing an oven sends unfollowParams. Following one sends followParams.
     */
    private void requestUnfollowOven(HolderView holder, String moduleId) {
        Toasts.i("取消关注烤房参数", RequestSigner.unfollowParams(moduleId));
        Rn.
                sendMapPost(
                        BaseApplication.domain3(),
                        RequestSigner.unfollowParams(moduleId),
                        JsonObject.class,
                        jnData -> {
                            onUnfollowOvenResult(holder, jnData);
                        });
    }

    /**
     * Receives the module Bundle when the details view is clicked; it must be set first.
     */
    private DetailListener detailListener;

    /**
     * Serializes the module once per bind into a Bundle under "deviceMainModule", and hands the
     * same Bundle instance to both the details and the settings listener. Each handler captures
     * this bind's holder and module, and the next bind replaces them.
     */
    private void initClickEvent(HolderView holder, DeviceMain.ListDataModule module) {

        Bundle bundle = new Bundle();
        bundle.putByteArray("deviceMainModule", module.toByteArray());

        holder.setOnClick(R.id.ib_expand, view -> toggleDeviceInfo(holder, view));
        holder.setOnClick(R.id.ll_follow, view -> onFollowClick(holder, module, view));
        holder.setOnClick(R.id.tv_oven_details, view -> openOvenDetails(bundle, view));
        holder.setOnClick(R.id.tv_settings, view -> openDeviceSettings(bundle, view));
        holder.setOnLongClick(R.id.cv_oven_card, view -> onOvenCardLongClick(module, view));
    }

    /**
     * Receives the module Bundle when the settings view is clicked; it must be set first.
     */
    private SettingsListener settingsListener;

    /**
     * Static because it uses only the holder's views: it swaps the expand icon and then toggles
     * the device info panel.
     */
    private static void toggleDeviceInfo(HolderView holder, View view) {
        //防止重复点击
        if (Idle.isClick(500)) {
            AppCompatImageButton ibExpand = holder.findView(R.id.ib_expand);
            // Visibility is read before holder.toggleVisibility runs. GONE here picks the shrink
            // icon.
            if (holder.findView(R.id.ll_device_info).getVisibility() == View.GONE) {
                ibExpand.setImageResource(R.mipmap.icon_shrink);
            } else {
                ibExpand.setImageResource(R.mipmap.icon_expand);
            }
            holder.toggleVisibility(R.id.ll_device_info);
        }
    }

    /**
     * The request is picked from listType and the current label text. A click does nothing while
     * the network is reported disconnected.
     */
    private void onFollowClick(HolderView holder, DeviceMain.ListDataModule module, View view) {
        // Idle.isClick is evaluated first; the connectivity check runs only when it passes.
        if (Idle.isClick(500) && BaseApplication.networkConfiguration.isConnected()) {
            AppCompatTextView tvFollow = holder.findView(R.id.tv_follow);
            Toasts.i("spinnerItem", listType);
            if (Objects.equals(listType, "分享列表")) {
                if (tvFollow.getText().equals("特别关注")) {
                    requestFollowShare(holder, module.getId());
                } else {
                    requestUnfollowShare(holder, module.getId());
                }
            } else {
                if (tvFollow.getText().equals("特别关注")) {
                    requestFollowOven(holder, module.getId());
                } else {
                    requestUnfollowOven(holder, module.getId());
                }
            }
            // onRefresh runs as soon as sendMapPost returns, in all four branches, not from the
            // response callback.
            refreshListener.onRefresh();
        }
    }

    /**
     * Hands on the Bundle built in initClickEvent, behind the same Idle.isClick(500) guard as the
     * other handlers.
     */
    private void openOvenDetails(Bundle bundle, View view) {
        if (Idle.isClick(500)) {
            detailListener.onDetail(bundle);
        }
    }

    /**
     * Same guard as openOvenDetails, but the Bundle goes to settingsListener.
     */
    private void openDeviceSettings(Bundle bundle, View view) {
        if (Idle.isClick(500)) {
            settingsListener.onSettings(bundle);
        }
    }

    /**
     * Calls moduleListener with no Idle guard and returns false, so the long press is reported as
     * not consumed.
     */
    private boolean onOvenCardLongClick(DeviceMain.ListDataModule module, View view) {
        moduleListener.onModuleSelected(module);
        return false;
    }

    /**
     * Each setter stores a single listener and replaces any earlier one.
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setDetailListener(DetailListener detailListener) {
        this.detailListener = detailListener;
    }

    public void setModuleListener(ModuleListener moduleListener) {
        this.moduleListener = moduleListener;
    }

    public void setSettingsListener(SettingsListener settingsListener) {
        this.settingsListener = settingsListener;
    }

    /**
     * Every card is inflated from this layout, and each view id this adapter looks up is expected
     * in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.lk_item_main_group;
    }

    /**
     * Binds in this order: click handlers and tag, name, follow label, then the offline or the
     * online branch.
     */
    @Override
    protected void bindItem(HolderView holder, DeviceMain.ListDataModule module) {

        AppCompatImageView ivOven = holder.findView(R.id.iv_oven);
        AppCompatImageView ivFan = holder.findView(R.id.iv_fan);

        // Click handlers are attached on every bind, online or offline, and before any reading is
        // parsed, so they capture the module currently shown even when a reading fails to parse.
        initClickEvent(holder, module);

        // The module this holder shows, so that a delayed restyle from an earlier bind of the
        // holder is skipped.
        holder.itemView.setTag(module);

        holder.setText(R.id.tv_field_ow, module.getHdsName());

        AppCompatTextView tvOnline = holder.findView(R.id.tv_online);

        // A follow flag of "0" means not followed, shown as "特别关注" with follow2; any other value
        // shows "取消特关" with follow1.
        if (module.getHdsK().equals("0")) {
            holder.setText(R.id.tv_follow, "特别关注");
            holder.setImage(R.id.ib_follow, R.mipmap.follow2);
        } else {
            holder.setText(R.id.tv_follow, "取消特关");
            holder.setImage(R.id.ib_follow, R.mipmap.follow1);
        }

        // An online value of "0" means offline; any other value takes the online branch.
        if (module.getOnline().equals("0")) {
            // The offline styling is applied after a 1000 ms delay if the holder still shows this
            // module. It also sets the fault text to "无" and greys it, because this branch never
            // calls mapFaultStatus.
            This.delay(() -> {
                if (holder.itemView.getTag() == module) setOfflineStatus(holder, tvOnline);
            }, 1000);
            // 离线时用默认数据显示状态
            DeviceMain.ListDataModule offlineModule = DeviceMain.ListDataModule.newBuilder()
                    .setHdsCs("0")
                    .setHdsSt("000")
                    .build();
            holder.findView(R.id.ll_df_hours).setVisibility(View.GONE);
            holder.setText(R.id.tv_df_vs, "");

            // Zero placeholders replace the reading fields, so a recycled holder does not keep
            // another oven's values; tv_leaf_state is not written in this branch.
            holder.setText(R.id.tv_dry_temp_c, "0C°");
            holder.setText(R.id.tv_wet_temp_c, "0C°");
            holder.setText(R.id.tv_dry_temp_t, "0C°");
            holder.setText(R.id.tv_wet_temp_t, "0C°");
            holder.setText(R.id.tv_dry_temp_b, "0C°");
            holder.setText(R.id.tv_wet_temp_b, "0C°");

            holder.setText(R.id.tv_lt_hours, "0小时");
            holder.setText(R.id.tv_lgm_hours, "0小时");

            holder.setText(R.id.tv_bh_time, "0");
            holder.setText(R.id.tv_df_volt, "0V");
            holder.setText(R.id.tv_f_volt, "待机中");
            holder.setText(R.id.tv_oven_signal_text, "无信号");

            // The stub module gives updatePowerStatus the stage "0", which is even and so picks
            // the forward fan image though the fan view is hidden below, and "000" as its flag
            // source.
            updatePowerStatus(holder, offlineModule.getHdsCs(), offlineModule);

            // These override what updatePowerStatus wrote from the stub module's unset temperature
            // fields.
            holder.setText(R.id.tv_dry_temp, "0C°");
            holder.setText(R.id.tv_wet_temp, "0C°");
            //离线时隐藏烤房和风机图标
            ivOven.setVisibility(View.GONE);
            ivFan.setVisibility(View.GONE);
        } else {
            // Undoes the hiding from an earlier offline bind of this recycled holder.
            ivOven.setVisibility(View.VISIBLE);
            ivFan.setVisibility(View.VISIBLE);
            This.delay(() -> {
                if (holder.itemView.getTag() == module) setOnlineStatus(holder, tvOnline);
            }, 1000);
            //有数据时显示，否则隐藏
            if (module.getHdsEtime() != null) {
                holder.setText(R.id.tv_df_vs, module.getHdsEtime());
                holder.findView(R.id.ll_df_hours).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.ll_df_hours).setVisibility(View.GONE);
            }

            // Three dry and wet pairs, each shown as sent with "C°" appended.
            holder.setText(R.id.tv_dry_temp_c, module.getHdsDryt() + "C°");
            holder.setText(R.id.tv_wet_temp_c, module.getHdsWett() + "C°");
            holder.setText(R.id.tv_dry_temp_t, module.getHdsUyt() + "C°");
            holder.setText(R.id.tv_wet_temp_t, module.getHdsUtt() + "C°");
            holder.setText(R.id.tv_dry_temp_b, module.getHdsDyt() + "C°");
            holder.setText(R.id.tv_wet_temp_b, module.getHdsDtt() + "C°");

            // Integer.parseInt throws NumberFormatException on empty or non-numeric text. That
            // ends the bind here, so the signal, power and fault views keep their previous content
            // while the click handlers are already attached.
            int hours = Integer.parseInt(module.getHdsPeth());
            int minutes = Integer.parseInt(module.getHdsPetm());
            int stageHours = Integer.parseInt(module.getHdsTot());

            //分钟为0时只显示小时
            if (minutes != 0) {
                // Hours 5 and minutes 30 give "5小时30分钟"; minutes 0 give "5小时".
                holder.setText(R.id.tv_lt_hours, hours + "小时" + minutes + "分钟");
            } else {
                holder.setText(R.id.tv_lt_hours, hours + "小时");
            }
            holder.setText(R.id.tv_lgm_hours, stageHours + "小时");

            // Shows getHdsCs, the same value that updatePowerStatus receives as its stage.
            holder.setText(R.id.tv_bh_time, module.getHdsCs());
            //显示当前电压
            holder.setText(R.id.tv_df_volt, module.getHdsVoltage() + "V");

            //显示当前运行状态
            switch (module.getHdsGears()) {
                // Codes 0, 9, 10 and 11 get labels; any other value, for example "5", is shown as
                // it is.
                case "0":
                    holder.setText(R.id.tv_f_volt, "点火中");
                    break;
                case "9":
                    holder.setText(R.id.tv_f_volt, "H");
                    break;
                case "10":
                    holder.setText(R.id.tv_f_volt, "灭火");
                    break;
                case "11":
                    holder.setText(R.id.tv_f_volt, "待机中");
                    break;
                default:
                    holder.setText(R.id.tv_f_volt, module.getHdsGears());
                    break;
            }

            //显示当前烟叶状态
            switch (module.getHdsDryingpart()) {
                // There is no default: values outside 1 to 4 leave tv_leaf_state as the previous
                // bind set it.
                case "1":
                    holder.setText(R.id.tv_leaf_state, "下部叶");
                    break;
                case "2":
                    holder.setText(R.id.tv_leaf_state, "中部叶");
                    break;
                case "3":
                    holder.setText(R.id.tv_leaf_state, "上部叶");
                    break;
                case "4":
                    holder.setText(R.id.tv_leaf_state, "自设");
                    break;
            }

            //显示当前信号强度
            int iOvenSignal = Integer.parseInt(module.getHdsXh());
            // Upper bounds are checked in order: 15 fails 6 and 12 and passes 18, giving "一般", and
            // negative values give "极弱". 99 gives "无信号", while 32 to 98 and values above 99 match
            // no branch and leave the text unchanged.
            if (iOvenSignal <= 6) {
                holder.setText(R.id.tv_oven_signal_text, "极弱");
            } else if (iOvenSignal <= 12) {
                holder.setText(R.id.tv_oven_signal_text, "弱");
            } else if (iOvenSignal <= 18) {
                holder.setText(R.id.tv_oven_signal_text, "一般");
            } else if (iOvenSignal <= 24) {
                holder.setText(R.id.tv_oven_signal_text, "强");
            } else if (iOvenSignal <= 31) {
                holder.setText(R.id.tv_oven_signal_text, "极强");
            } else if (iOvenSignal == 99) {
                holder.setText(R.id.tv_oven_signal_text, "无信号");
            }

            // Runs after the signal text; power, fan and valve labels and the main temperatures
            // come from getHdsSt, and the fan direction from getHdsCs.
            updatePowerStatus(holder, module.getHdsCs(), module);

            //显示当前故障信息
            holder.setText(R.id.tv_fault_text, mapFaultStatus(holder, module.getHdsUl1(), module.getHdsUl2()));
        }
    }

    /**
     * Implemented by the host to receive the module of a long-pressed card.
     */
    public interface ModuleListener {
        void onModuleSelected(DeviceMain.ListDataModule module);
    }

    /**
     * Implemented by the host; called after each accepted follow click.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Implemented by the host to open the details for the Bundle holding the serialized module.
     */
    public interface DetailListener {
        void onDetail(Bundle bundle);
    }

    /**
     * Implemented by the host to open the settings for the Bundle holding the serialized module.
     */
    public interface SettingsListener {
        void onSettings(Bundle bundle);
    }
}
