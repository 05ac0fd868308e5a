/*
 * Defines string keys as constants. The top-level keys name account and session values;
 * BaseApplication uses UID as the MMKV key for the stored user id. The nested Device group names
 * the fields of one device record. The class only holds constants and is never instantiated.
 */
package com.sy.lk.bake.activity.module;

public final class KeyId {
    /**
     * The private constructor blocks instances, so callers only read the constants.
     */
    private KeyId() {
    }

    public static final String KEY = "key";
    /**
     * BaseApplication stores the literal "logout" under this key to mark a signed-out user.
     */
    public static final String UID = "uid";
    public static final String PROTOCOL = "protocol";
    public static final String ROLE = "role";
    public static final String MOBILE = "mobile";
    public static final String PASS = "pass";
    public static final String MODULE = "deviceMainModule";

    /**
     * Keys for one device record, named after their values without the "hds_" prefix (T_TIME is
     * "hds_ttime").
     */
    public static final class Device {
        /**
         * ID and GID have no "hds_" prefix, unlike every other Device key, so they cannot be
         * derived by adding the prefix.
         */
        public static final String ID = "id";
        public static final String GID = "gid";
        public static final String SN = "hds_sn";
        public static final String NAME = "hds_name";

        public static final String XH = "hds_xh";

        public static final String ST = "hds_st";
        public static final String C = "hds_c";
        public static final String PETM = "hds_petm";
        public static final String K = "hds_k";
        public static final String UL1 = "hds_ul1";
        public static final String UL2 = "hds_ul2";
        public static final String UYT = "hds_uyt";
        public static final String DYT = "hds_dyt";
        public static final String UTT = "hds_utt";
        public static final String DTT = "hds_dtt";

        public static final String WETT = "hds_wett";
        public static final String DRYT = "hds_dryt";
        public static final String TOT = "hds_tot";
        public static final String CS = "hds_cs";
        public static final String PETH = "hds_peth";
        public static final String T_TIME = "hds_ttime";
        public static final String E_TIME = "hds_etime";
        public static final String GEARS = "hds_gears";

        public static final String VOLTAGE = "hds_voltage";
        public static final String DRYINGPART = "hds_dryingpart";//烘干部位

    }


}
