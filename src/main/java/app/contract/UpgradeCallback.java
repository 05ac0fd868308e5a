package app.contract;

/**
 * 升级回调，没有成员
 */
public interface UpgradeCallback {
}
