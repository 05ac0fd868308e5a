/*
 * Implements UpgradeCallback and adds no members of its own.
 */
package app.account;

import app.contract.UpgradeCallback;

public final class EmptyUpgradeTask implements UpgradeCallback {
}
