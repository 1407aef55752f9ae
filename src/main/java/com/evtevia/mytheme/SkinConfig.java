/*
 * Holds the skin library's process-wide options as static fields and stores per-user skin state.
 * An app fills a SkinConfigBuilder and passes it to initConfig, which copies every option into the
 * statics and registers custom attribute handlers with SkinManager and SkinHelper. The stored
 * values are the chosen skin index, the system-switch mode, the tips flag and the device
 * activation time. Setters always write them to SharedPreferences through SkinPreferencesUtils,
 * and also to the MFJPKV default store when useKVStore is on. With the KV store on, a read of the
 * skin index or switch mode while migration is pending copies both values from SharedPreferences
 * into the KV store, then marks the migration done.
 */
package com.evtevia.mytheme;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.obrato.storage_library.MFJPKV;
import com.evtevia.mytheme.skin.base.ISkinInitListener;
import com.evtevia.mytheme.skin.base.SkinCustom;
import com.evtevia.mytheme.skin.base.SkinThemeIndex;
import com.evtevia.mytheme.skin.helper.SkinHelper;
import com.evtevia.mytheme.utils.SkinPreferencesUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SkinConfig {


    /**
     * 默认字体名称
     */
    public static final String DEFAULT_FONT_NAME = "font/font";
    /**
     * 字体文件夹名字
     */
    public static final String FONT_DIR_NAME = "xhs_font";

    public static final String PREF_FONT_PATH = "skin_font_path";

    /**
     * Like the other option flags below, this keeps its default until initConfig overwrites it
     * from a builder.
     */
    private  static boolean isCanChangeStatusColor = false;
    //能否改变字体
    private  static boolean isCanChangeFont=false;
    //是否打开log日志
    private  static boolean isDebug = false;
    //是否是全局皮肤
    private  static boolean isGlobalSkinApply = false;
    //是否跟随系统
    private  static boolean isFollowSystem=true;

    private static final String TAG = "SkinConfig";

    /**
     * 皮肤索引存储key
     */
    private static final String APP_SKIN_INDEX = "app_skin_index_v1";

    /**
     * Key for the first activation time, compared against System.currentTimeMillis() so it is in
     * milliseconds; 0 means nothing has been recorded.
     */
    private static final String PREF_DEVICE_ACTIVE_TIME = "device_active_time";

    /**
     * Read with a default of 1, so a KV store that has never held this key counts as still needing
     * migration.
     */
    public static final String IS_FIRST_USE_KV_STORE = "is_first_use_kv_store";


    /**
     * These keys are used under the same name in both SharedPreferences and the KV store, which is
     * what lets transformKVStore copy values across.
     */
    private static final String PREF_SKIN_TIPS_STATUS = "skin_tips_status";
    private static final String PREF_SKIN_SYSTEM_STATUS = "skin_system_status";

    /**
     * Set only by initConfig; it is an application context when the builder received one, and null
     * when builder.context was never called.
     */
    private static Context mContext;



    /**
     * Chooses where reads come from: the KV store when true, SharedPreferences when false.
     */
    private static boolean useKVStore = false;

    private static boolean isOptimizeLag = false;


    private static boolean isOptimizeLoadClass = false;

    private static boolean isOptimizeParseSkin = false;

    public static boolean isOptimizeLag() {
        return isOptimizeLag;
    }

    public static boolean isOptimizeLoadClass() {
        return isOptimizeLoadClass;
    }

    public static boolean isIsOptimizeParseSkin() {
        return isOptimizeParseSkin;
    }





    /**
     * Default listener returns an empty page end and experiment value 0, so isInGuidePages and
     * isInGuideExp both report false until initConfig installs a builder's listener.
     */
    private static ISkinInitListener skinInitListener = new ISkinInitListener() {
        @Override
        public String getSkinPageEnd() {
            return "";
        }

        @Override
        public int getSKinGuideExp() {
            return 0;
        }
    };

    /**
     * Every static option is overwritten, including those the builder left at its defaults, so a
     * second call fully replaces the first; a null builder throws NullPointerException.
     */
    public static void initConfig(SkinConfigBuilder builder) {



        isCanChangeStatusColor = builder.isCanChangeStatusColor;

        isCanChangeFont=builder.isCanChangeFont;

        isDebug=builder.isDebug;

        isGlobalSkinApply=builder.isGlobalSkinApply;

        isFollowSystem=builder.isFollowSystem;

        // Never null after this, because the builder starts with a default listener and its setter
        // ignores null.
        skinInitListener=builder.skinInitListener;

        mContext=builder.context;

        reportHandler=builder.reportHandler;
        // The caller's list reference is kept as is, so later changes to that list are seen
        // through getWatchPages.
        watchPages=builder.watchActivities;

        isOptimizeLag=builder.isOptimizeLag;

        isOptimizeLoadClass=builder.isOptimizeLoadClass;

        isOptimizeParseSkin=builder.isOptimizeParseSkin;

        // Changing this switches all later reads between the two stores without copying anything
        // by itself.
        useKVStore=builder.useKVStore;

        //绑定自定义SKIN
        bindCustomSkins(builder.skinCustoms);

    }

    /**
     * 监控
     */
    public interface ReportHandler{
        void report(Throwable e);
    }

    /**
     * Stays null unless the builder set one, so callers of getReportHandler must check for null.
     */
    private static ReportHandler reportHandler=null;

    public static ReportHandler getReportHandler() {
        return reportHandler;
    }

    private static List<Class<? extends Activity>> watchPages=null;

    public static List<Class<? extends Activity>> getWatchPages() {
        return watchPages;
    }


    /**
     * Mutable builder whose setters return this for chaining; its defaults match the static
     * defaults in SkinConfig, and initConfig reads its private fields directly.
     */
    public static class SkinConfigBuilder{

        private  boolean isCanChangeStatusColor = false;
        //能否改变字体
        private  boolean isCanChangeFont=false;
        //是否打开log日志
        private  boolean isDebug = false;

        private  boolean isGlobalSkinApply = false;
        //是否跟随系统
        private  boolean isFollowSystem=true;

        private  boolean useKVStore = false;

        private  boolean isOptimizeLoadClass = false;

        private  boolean isOptimizeParseSkin = false;

        private boolean isOptimizeLag = false;

        private Context context = null;

        //自定义皮肤属性绑定
        private List<SkinCustom> skinCustoms = null;
        private ISkinInitListener skinInitListener = new ISkinInitListener() {
            @Override
            public String getSkinPageEnd() {
                return "";
            }

            @Override
            public int getSKinGuideExp() {
                return 0;
            }
        };
        private ReportHandler reportHandler=null;

        public ReportHandler getReportHandler() {
            return reportHandler;
        }


        public SkinConfigBuilder setReportHandler(ReportHandler reportHandler) {
            this.reportHandler = reportHandler;
            return this;
        }

        private List<Class<? extends Activity>> watchActivities=null;


        public SkinConfigBuilder setWatchActivities(List<Class<? extends Activity>> watchActivities) {
            this.watchActivities = watchActivities;
            return this;
        }

        /**
         * 是否打开修改状态栏颜色
         * @param canChangeStatusColor
         * @return
         */
        public SkinConfigBuilder isCanChangeStatusColor(boolean canChangeStatusColor){
            this.isCanChangeStatusColor=canChangeStatusColor;
            return this;
        }


        /**
         * 是否打开修改字体 默认false不可以改变字体
         * @param canChangeFont
         * @return
         */
        public SkinConfigBuilder isCanChangeFont(boolean canChangeFont){
            this.isCanChangeFont=canChangeFont;
            return this;
        }

        /**
         * 是否设置Debug
         * @param isDebug
         * @return
         */
        public SkinConfigBuilder isDebug(boolean isDebug){
            this.isDebug=isDebug;
            return this;
        }

        /**
         * 是否全局是皮肤
         * @param isGlobalSkinApply
         * @return
         */
        public SkinConfigBuilder isGlobalSkinApply(boolean isGlobalSkinApply){
            this.isGlobalSkinApply=isGlobalSkinApply;
            return this;
        }

        /**
         * 是否跟随系统
         * @param isFollowSystem
         * @return
         */
        public SkinConfigBuilder isFollowSystem(boolean isFollowSystem){
            this.isFollowSystem=isFollowSystem;
            return this;
        }

        /**
         * 是否使用KVStore存储
         * @param useKVStore
         * @return
         */
        public SkinConfigBuilder useKVStore(boolean useKVStore){
            this.useKVStore=useKVStore;
            return this;
        }

        /**
         * 是否优化卡顿
         * @param isOptimizeLag
         * @return
         */
        public SkinConfigBuilder isOptimizeLag(boolean isOptimizeLag){
            this.isOptimizeLag=isOptimizeLag;
            return this;
        }

        /**
         * 是否优化加载类
         * @param isOptimizeLoadClass
         * @return
         */
        public SkinConfigBuilder setOptimizeLoadClass(boolean isOptimizeLoadClass){
            this.isOptimizeLoadClass=isOptimizeLoadClass;
            return this;
        }

        /**
         * 是否优化解析皮肤
         * @param isOptimizeParseSkin
         * @return
         */
        public SkinConfigBuilder setOptimizeParseSkin(boolean isOptimizeParseSkin){
            this.isOptimizeParseSkin=isOptimizeParseSkin;
            return this;
        }

        /**
         * 设置皮肤初始化监听，为null时保留默认监听
         */
        public SkinConfigBuilder skinInitListener(ISkinInitListener skinInitListener){

            // Passing null keeps the default listener, which keeps the static listener non-null
            // after initConfig.
            if (skinInitListener!=null) {
                this.skinInitListener =skinInitListener;
            }
            return this;
        }

        /**
         * 绑定Context对象
         * @param context
         * @return
         */
        public SkinConfigBuilder context(Context context){
            if (context!=null) {
                // Only the application context is kept, so the static field never holds the
                // Activity or other context that was passed in.
                this.context = context.getApplicationContext();
            }
            return this;
        }

        /**
         * 绑定自定义属性
         */
        public SkinConfigBuilder skinCustom( List<SkinCustom> skinCustoms){
            // Null is ignored, leaving the previous list, which is null unless set earlier.
            if (skinCustoms!=null) {
                this.skinCustoms = skinCustoms;
            }
            return this;
        }





        /**
         * Performs no validation; the same builder instance is what initConfig consumes.
         */
        public SkinConfigBuilder build() {

            return this;
        }


    }


    /**
     * 绑定自定义属性
     * @param customs
     */
    public static void bindCustomSkins(List<SkinCustom> customs) {
        // Empty or null lists do nothing, and nothing is registered when no SkinManager instance
        // exists yet.
        if (customs != null && customs.size()>0 && SkinManager.getInstance()!=null) {
            for (SkinCustom skinCustom : customs) {
                // Each custom entry is registered twice: its handler as a rule in SkinManager and
                // its attribute name and id in SkinHelper.
                SkinManager.getInstance().addRuleHandler(skinCustom.getAttrName(), skinCustom.getSkinHandler());
                SkinHelper.addSkinSupportCustomAttrs(skinCustom.getAttrName(), skinCustom.getAttrId());
            }

        }

    }

    /**
     * 获取是否显示皮肤提示
     * @return
     */
    public static boolean getSkinTipsStatus(Context context) {
        //只在夜间时段显示tips
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= SKIN_TIPS_HOURS_MIN || Calendar.getInstance().get(Calendar.HOUR_OF_DAY) <= SKIN_TIPS_HOURS_MAX) {
            //未记录激活时间时不显示
            if (getDeviceActiveTime(context) == 0){
                // A device with no recorded activation time never sees the tips.
                return false;
            }

            //激活3天后才可以显示
            long deltaTimes = Math.abs(System.currentTimeMillis() - getDeviceActiveTime(context));
            // Elapsed time is truncated to whole days, so 2 days 23 hours converts to 2 and still
            // hides the tips; Math.abs keeps a clock set earlier than the saved time from giving a
            // negative span.
            if (TimeUnit.DAYS.convert(deltaTimes, TimeUnit.MILLISECONDS) < SKIN_TIPS_DAYS_MAX) {
                return false;
            }
            // With the KV store on, the saved tips flag is read from the KV store; a missing key
            // defaults to showing tips.
            if (useKVStore) {
                return MFJPKV.getDefaultKV().getBoolean(SkinConfig.PREF_SKIN_TIPS_STATUS, true);
            }
            // Without the KV store, the same flag comes from SharedPreferences, also defaulting to
            // true.
            return SkinPreferencesUtils.getBoolean(context,PREF_SKIN_TIPS_STATUS, true);
        }
        return false;
    }




    /**
     * SharedPreferences are written even with the KV store on, so they always hold the latest
     * value and remain a usable source for migration.
     */
    public static void saveSkinTipsStatus(Context context, boolean status) {
        if(useKVStore){
            MFJPKV.getDefaultKV().putBoolean(SkinConfig.PREF_SKIN_TIPS_STATUS,status);
        }
        SkinPreferencesUtils.putBooleanApply(context,PREF_SKIN_TIPS_STATUS, status);
    }

    public static void saveSkinSystemStatus(Context context, int status) {

        if(useKVStore){
            MFJPKV.getDefaultKV().putInt(SkinConfig.PREF_SKIN_SYSTEM_STATUS,status);
        }

        // As with the tips flag, the preference copy is kept current whichever store is active.
        SkinPreferencesUtils.putIntApply(context,PREF_SKIN_SYSTEM_STATUS, status);
    }

    /**
     * 皮肤开关模式,默认值16
     * @param context
     * @return
     */
    public static int getSkinSystemSwitchStatus(Context context) {

        Log.d(TAG,"getSkinSystemSwitchStatus useKVStore: "+useKVStore);

        // With the KV store on, the first read while migration is pending returns the migrated
        // value instead of reading the KV key directly.
        if(useKVStore){
            if(isFirstUseKvStore()){
                return transformKVStore(context,PREF_SKIN_SYSTEM_STATUS);
            }else{
                // 16 is the fallback when the KV store has no value for this key.
                return MFJPKV.getDefaultKV().getInt(SkinConfig.PREF_SKIN_SYSTEM_STATUS,16);
            }
        }else {

            // Same key and default of 16 as the KV path, so both stores agree on an unset mode.
            return SkinPreferencesUtils.getInt(context,PREF_SKIN_SYSTEM_STATUS, 16);
        }

    }



    /**
     * 设置用户指定皮肤
     *
     * @param context
     */
    public static void setSkinIndex(Context context, int index) {

        if(useKVStore){
            MFJPKV.getDefaultKV().putInt(SkinConfig.APP_SKIN_INDEX,index);
        }

        // Written last to SharedPreferences in all cases, keeping them in step with the KV store
        // for a later migration.
        SkinPreferencesUtils.putIntApply(context,APP_SKIN_INDEX, index);
    }

    /**
     * 获取用户设置的皮肤
     *
     * @return
     */
    public static int getSkinIndex(Context context) {

        Log.d(TAG,"getSkinIndex useKVStore: "+useKVStore);

        if(useKVStore){
            // Migration copies both the skin index and the switch mode, so whichever of the two
            // getters runs first performs it for both.
            if(isFirstUseKvStore()){
               return transformKVStore(context,APP_SKIN_INDEX);
            }else{
                // A missing key falls back to the light theme's index.
                return MFJPKV.getDefaultKV().getInt(SkinConfig.APP_SKIN_INDEX,SkinThemeIndex.SKIN_THEME_LIGHT.getSkin_index());
            }
        }else {

            return SkinPreferencesUtils.getInt(context,APP_SKIN_INDEX, SkinThemeIndex.SKIN_THEME_LIGHT.getSkin_index());
        }
    }





    /**
     * 记录设备激活的时间，已记录过则不覆盖
     *
     * @param saveActiveTime
     */
    public static void saveDeviceActiveTime(Context context, long saveActiveTime) {
        // Write-once: if any non-zero time exists in the active store, later calls leave it
        // unchanged, e.g. saving 1000 after 500 keeps 500.
        if (getDeviceActiveTime(context) != 0) {
            return;
        }


        if(useKVStore){
            MFJPKV.getDefaultKV().putLong(SkinConfig.PREF_DEVICE_ACTIVE_TIME,saveActiveTime);
        }
        SkinPreferencesUtils.putLong(context,PREF_DEVICE_ACTIVE_TIME, saveActiveTime);
    }

    /**
     * 获取设备激活的时间
     *
     * @return
     */
    public static long getDeviceActiveTime(Context context) {

        // This key is not part of the migration step, so with the KV store on it is read from that
        // store alone; 0 means not recorded.
        if(useKVStore){
                     return MFJPKV.getDefaultKV().getLong(SkinConfig.PREF_DEVICE_ACTIVE_TIME, 0);
        }else {
            return SkinPreferencesUtils.getLong(context,PREF_DEVICE_ACTIVE_TIME, 0);
        }
    }


    /**
     * 通过Context 获取是否是默认皮肤
     *
     * @param context
     * @return
     */
    public static boolean isDefaultSkin(Context context) {
       // Compares enum identity against the light theme, treating only that theme as the default
       // skin.
       return SkinManager.getInstance(context).getCurrentSkin() == SkinThemeIndex.SKIN_THEME_LIGHT;
    }


    /**
     * 通过SkinManager获取是否是默认皮肤
     *
     * @return
     */
    public static boolean isDefaultSkin() {
        //在没使用到皮肤的时候也默认为默认皮肤
        if (SkinManager.getInstance()==null){
            // With no SkinManager instance the app counts as using the default skin.
            return true;
        }
        return SkinManager.getInstance().getCurrentSkin() == SkinThemeIndex.SKIN_THEME_LIGHT;
    }

    public static final String SKIN_DISABLE = "xhs_theme_disable";
    public static final String SKIN_DISABLE_VALUE = "true";
    public static final String SKIN_FONT_DISABLE = "xhs_theme_font_disable";

    /**
     * 需要配置显示皮肤引导的页面,页面结束id. 注意！：id不要改动！
     */
    private static final Set<String> SKIN_GUIDE_PAGES = new HashSet<>(Arrays.asList(
            "note_detail_r10"
    ));
    /**
     * True only when the listener's page-end string is one of SKIN_GUIDE_PAGES; the default
     * listener's empty string never matches.
     */
    public static boolean isInGuidePages() {

        if (skinInitListener==null){
            return false;
        }
        return SKIN_GUIDE_PAGES.contains(skinInitListener.getSkinPageEnd());
    }

    /**
     * True only when the listener reports exactly 1; the default listener's 0 gives false.
     */
    public static boolean isInGuideExp() {

        if (skinInitListener==null){
            return false;
        }
        return 1 == skinInitListener.getSKinGuideExp();
    }

    /**
     * 部分场景可能会有不需要染色的属性，需要做过滤
     */
    private static final Set<String> SKIN_BLACK_ATTR_TYPE = new HashSet<>(Arrays.asList(
            "private","attr","^attr-private"
    ));

    /**
     * 是否过滤皮肤
     *
     * @param attrType 属性
     * @return 是，则过滤
     */
    public static boolean isFilterSkin(String attrType) {
        // Matches exact strings, e.g. "attr" is filtered while "attrs" is not; if the lookup
        // throws, the attribute is treated as filtered.
        try {
            return SKIN_BLACK_ATTR_TYPE.contains(attrType);
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean isCanChangeStatusColor() {
        return isCanChangeStatusColor;
    }



    public static void setCanChangeFont(boolean canChangeFont) {
        isCanChangeFont = canChangeFont;
    }

    public static boolean isCanChangeFont() {
        return isCanChangeFont;
    }

    public static Context getContext() {
        return mContext;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static boolean isGlobalSkinApply() {
        return isGlobalSkinApply;
    }



    public static boolean isFollowSystem() {
        return isFollowSystem;
    }

    public static boolean isUseKVStore() {
        return useKVStore;
    }

    // -1: 尚未读取；
    // 大于0: 需要从SharedPreferences迁移到KVStore。
    private static int isFirstUseKvStore = -1;

    /**
     * Caches the stored flag in the static field so the KV store is read at most once until
     * setFirstUseKvStore resets it.
     */
    private static boolean isFirstUseKvStore(){

        // -1 marks the cache as unread; any value above 0 means migration is still pending.
        if(isFirstUseKvStore==-1){
            isFirstUseKvStore = MFJPKV.getDefaultKV().getInt(IS_FIRST_USE_KV_STORE,1);
        }

        if(isFirstUseKvStore>0){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Persists 0 and updates the cache together, so later reads go straight to the KV store
     * without another lookup.
     */
    public static  void setFirstUseKvStore(){
        MFJPKV.getDefaultKV().putInt(IS_FIRST_USE_KV_STORE, 0);
        isFirstUseKvStore = 0;
    }

    /**
     * 将SharedPreferences中的皮肤配置迁移到KVStore，并返回targetKey对应的值
     */
    public static  int transformKVStore(Context context,String targetKey){
        Log.d(TAG,"transformKVStore targetKey: "+targetKey);
        MFJPKV kvStore=MFJPKV.getDefaultKV();
        // Both keys are copied whatever targetKey is, using the same defaults as the getters, the
        // light theme index and 16.
        int appSkinIndex = SkinPreferencesUtils.getInt(context,APP_SKIN_INDEX, SkinThemeIndex.SKIN_THEME_LIGHT.getSkin_index());
        kvStore.putInt(APP_SKIN_INDEX,appSkinIndex);
        int skinSystemStatus = SkinPreferencesUtils.getInt(context,PREF_SKIN_SYSTEM_STATUS, 16);
        kvStore.putInt(PREF_SKIN_SYSTEM_STATUS,skinSystemStatus);
        // The flag is cleared only after both values are written, so a failure before this point
        // leaves migration pending for the next read.
        setFirstUseKvStore();
        // For example, targetKey PREF_SKIN_SYSTEM_STATUS with nothing saved in preferences writes
        // 16 to the KV store and returns 16; any other key returns the skin index.
        if (PREF_SKIN_SYSTEM_STATUS.equals(targetKey)){
            return skinSystemStatus;
        }
        return appSkinIndex;
    }



    /**
     * Tips need at least 3 whole days since activation.
     */
    private static final int SKIN_TIPS_DAYS_MAX = 3;

    /**
     * Together with SKIN_TIPS_HOURS_MAX this forms a window that wraps past midnight: hours 22 and
     * 23 pass the first test, hours 0 to 4 pass the second, so tips show from 22:00 to 04:59.
     */
    private static final int SKIN_TIPS_HOURS_MIN = 22;

    private static final int SKIN_TIPS_HOURS_MAX = 4;



}
