/*
 * Applies light or night theme styles to Android view trees. Named SkinManager instances are kept
 * in a static map, and each one maps skin indexes to style resources. Registered activities,
 * fragments, dialogs, popups, windows and views are held weakly and receive the current skin. For
 * each view, a tag string is parsed into a rule-to-attribute map, and each entry is handed to a
 * handler from a static registry. changeSkin persists the new index through SkinConfig,
 * re-dispatches the skin to every live observer and then notifies listeners. Layout and hierarchy
 * listeners carry a parent's skin onto children that appear after the first dispatch.
 */
package com.evtevia.mytheme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtevia.mytheme.skin.base.ISkinUpdate;
import com.evtevia.mytheme.skin.base.SkinAttr;
import com.evtevia.mytheme.skin.base.SkinCurrent;
import com.evtevia.mytheme.skin.base.SkinDefaultAttrProvider;
import com.evtevia.mytheme.skin.base.SkinThemeIndex;
import com.evtevia.mytheme.skin.base.XYSkinListenWithHierarchyChange;
import com.evtevia.mytheme.skin.handler.SkinBackgroundHandler;
import com.evtevia.mytheme.skin.handler.SkinDividerHandler;
import com.evtevia.mytheme.skin.handler.SkinHandler;
import com.evtevia.mytheme.skin.handler.SkinHandlerDecoration;
import com.evtevia.mytheme.skin.handler.SkinHandlerView;
import com.evtevia.mytheme.skin.handler.SkinSrcHandler;
import com.evtevia.mytheme.skin.handler.SkinTextColorHandler;
import com.evtevia.mytheme.skin.handler.SkinTextColorHintHandler;
import com.evtevia.mytheme.skin.handler.SkinTextCompoundSrcHandler;
import com.evtevia.mytheme.skin.helper.XYThemeLog;
import com.evtevia.mytheme.utils.TypefaceUtils;
import com.evtevia.mytheme.utils.XYLangHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class SkinManager {
   private static final String TAG = "XYSkinManager";

   private static final String DEFAULT_NAME = "default";

   /**
    * Used when a view has no rule tag, so the parsing loop in getSkinAttrs runs zero times.
    */
   private static final String[] EMPTY_ITEMS = new String[0];
   /**
    * Read by getPackageName(String); a skin name with no entry falls back to this instance's own
    * package name.
    */
   private static final ConcurrentHashMap<String, String> packageNameMap = new ConcurrentHashMap<>(10);
   /**
    * Holds one manager per name. getInstance fills it with a double-checked lock, and the
    * concurrent map lets the unlocked first lookup run from any thread.
    */
   static volatile Map<String, SkinManager> sInstances = new ConcurrentHashMap<>();

   /**
    * Maps a rule name to its handler. The key is the part before ':' in a tag item, or a key
    * supplied by a default-attribute provider. The map is static, so addRuleHandler on any
    * instance changes lookups for every instance.
    */
   private static HashMap<String, SkinHandler> sRuleHandlers;

   /**
    * Caches one Theme per style resource id, shared by all instances; see SkinItem.getTheme.
    */
   private static HashMap<Integer, Resources.Theme> sStyleIdThemeMap = new HashMap<>();

   static {
      sRuleHandlers = new HashMap<>();
      sRuleHandlers.put("textColor", new SkinTextColorHandler());
      sRuleHandlers.put("secondTextColor", new SkinTextColorHandler());
      sRuleHandlers.put("background", new SkinBackgroundHandler());
      sRuleHandlers.put("src", new SkinSrcHandler());
      sRuleHandlers.put("textColorHint", new SkinTextColorHintHandler());
      sRuleHandlers.put("android_textColor", new SkinTextColorHandler());
      sRuleHandlers.put("android_background", new SkinBackgroundHandler());
      sRuleHandlers.put("android_src", new SkinSrcHandler());
      sRuleHandlers.put("android_textColorHint", new SkinTextColorHintHandler());
      sRuleHandlers.put("android_drawableLeft", new SkinTextCompoundSrcHandler());
      sRuleHandlers.put("android_drawableRight", new SkinTextCompoundSrcHandler());
      sRuleHandlers.put("android_drawableBottom", new SkinTextCompoundSrcHandler());
      sRuleHandlers.put("android_drawableTop", new SkinTextCompoundSrcHandler());
      sRuleHandlers.put("android_drawableStart", new SkinTextCompoundSrcHandler());
      sRuleHandlers.put("android_drawableEnd", new SkinTextCompoundSrcHandler());
      sRuleHandlers.put("android_divider", new SkinDividerHandler());
   }

   public Context mContext;
   private String mName;
   private Resources mResources;
   private String mPackageName;
   /**
    * Keyed by SkinThemeIndex.getSkin_index(), which addSkin requires to be greater than 0.
    */
   private SparseArray<SkinItem> mSkins = new SparseArray<>();
   /**
    * Both pointers start at light, so a fresh instance treats a changeSkin(LIGHT) call as a no-op.
    */
   private SkinThemeIndex mCurrentSkin = SkinThemeIndex.SKIN_THEME_LIGHT;
   private SkinThemeIndex mOldSkin = SkinThemeIndex.SKIN_THEME_LIGHT;
   /**
    * Each entry weakly references an Activity, Fragment, Dialog, PopupWindow, Window or View.
    * Cleared entries are pruned lazily whenever the list is scanned.
    */
   private final List<WeakReference<?>> mSkinObserverList = new ArrayList<>();
   private final List<WeakReference<OnSkinChangeListener>> mSkinChangeListeners = new ArrayList<>();

   private final List<WeakReference<SkinManager.OnSystemSkinChangeListener>> mSystemSkinChangeListeners = new ArrayList<>();

   /**
    * Attached to ViewGroups that do not use the hierarchy listener. On each layout, every child
    * whose SkinCurrent tag differs from its parent's tag receives the parent's skin, which covers
    * children added after the group was dispatched.
    */
   private static View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
         if (!(v instanceof ViewGroup)) {
            return;
         }
         ViewGroup view = (ViewGroup) v;
         int childCount = view.getChildCount();
         if (childCount > 0) {
            // A parent with no tag was never dispatched, so there is no skin to propagate.
            SkinCurrent parentSkin = getViewSkinCurrent(view);
            if (parentSkin == null) {
               return;
            }
            for (int i = 0; i < childCount; i++) {
               View childView = view.getChildAt(i);
               SkinCurrent child = getViewSkinCurrent(childView);
               if (!parentSkin.equals(child)) {
                  // Resolves the manager named in the parent's tag, so the child is themed by the
                  // same instance as its parent.
                  SkinManager instance = SkinManager.getInstance(parentSkin.managerName, childView.getContext());
                  instance.dispatch(childView, parentSkin.index);
               }
            }
         }
      }
   };

   /**
    * Used for adapter-backed and annotated groups (see useHierarchyChangeListener).
    * setOnHierarchyChangeListener keeps a single listener, so it replaces any listener the group
    * already had.
    */
   private static ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener = new ViewGroup.OnHierarchyChangeListener() {
      @Override
      public void onChildViewAdded(View parent, View child) {
         SkinCurrent parentSkin = getViewSkinCurrent(parent);
         if (parentSkin == null) {
            return;
         }
         SkinCurrent childSkin = getViewSkinCurrent(child);
         if (!parentSkin.equals(childSkin)) {
            SkinManager instance = SkinManager.getInstance(parentSkin.managerName, child.getContext());
            instance.dispatch(child, parentSkin.index);
         }
      }

      @Override
      public void onChildViewRemoved(View parent, View child) {

      }
   };

   /**
    * Read only by register(Dialog, GreyScaleEnableListener).
    */
   private boolean isGreyScaleEnable = false;

   public void setGreyScaleEnable(boolean enable) {
      isGreyScaleEnable = enable;
   }

   public boolean isGreyScaleEnable() {
      return isGreyScaleEnable;
   }

   /**
    * Private; instances are created and cached only through getInstance.
    */
   private SkinManager(String name, Resources resource, String packageName, Context context) {
      mName = name;
      mResources = resource;
      mPackageName = packageName;
      mContext = context;
   }

   /**
    * Writes the static registry, so a name that already exists is replaced for all instances.
    */
   public void addRuleHandler(String handlerName, SkinHandler skinHandler) {
      sRuleHandlers.put(handlerName, skinHandler);
   }

   public static void initPackageName() {
      initPkgName();
   }

   private static void initPkgName() {
   }

   /**
    * 有全局Context的时候调用
    */
   public static SkinManager getInstance() {
      // Returns null until a default instance exists, for example after getInstance(Context) or
      // install.
      return sInstances.get(DEFAULT_NAME);
   }

   /**
    * Stores the application context, so the long-lived instance does not keep a reference to an
    * Activity.
    */
   public static SkinManager getInstance(Context context) {
      Context appContext = context.getApplicationContext();
      return getInstance(DEFAULT_NAME, appContext.getResources(), appContext.getPackageName(), appContext);
   }

   public static SkinManager getInstance(String instanceName, Context context) {
      Context appContext = context.getApplicationContext();
      return getInstance(instanceName, appContext.getResources(), appContext.getPackageName(), appContext);
   }

   /**
    * The second check inside the lock stops two threads from both creating an instance. Once an
    * instance exists for a name, the resource, package and context arguments are ignored.
    */
   public static SkinManager getInstance(String name, Resources resource, String packageName, Context context) {
      if (sInstances.get(name) == null) {
         synchronized (SkinManager.class) {
            if (sInstances.get(name) == null) {
               sInstances.put(name, new SkinManager(name, resource, packageName, context));
            }
         }
      }
      return sInstances.get(name);
   }

   /**
    * Both install paths register the light and night styles, initialise the config and fonts, and
    * choose the starting skin. They then record the device time.
    */
   public static void install(Context context, SkinConfig.SkinConfigBuilder configBuilder) {
      if (SkinConfig.isUseKVStore()) {
         installExp(context, configBuilder);
      } else {
         installCrt(context, configBuilder);
      }
   }

   private static void installExp(Context context, SkinConfig.SkinConfigBuilder configBuilder) {
      SkinManager manager = getInstance(context);
      manager.addSkin(SkinThemeIndex.SKIN_THEME_LIGHT, R.style.XhsTheme_Light);
      manager.addSkin(SkinThemeIndex.SKIN_THEME_NIGHT, R.style.XhsTheme_Night);
      // changeSkin and changeSkinStatus read SkinConfig flags, so the config is initialised before
      // either of them runs.
      SkinConfig.initConfig(configBuilder);
      //字体默认设置
      TypefaceUtils.initTypefaceCache(context);
      // uiMode is masked with UI_MODE_NIGHT_MASK, and the result equals UI_MODE_NIGHT_YES only
      // when the system is in dark mode.
      boolean hasNightModeFlag = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

      // 关于Skin设置的问题，如果isFollowSystem，则直接否则优先使用最新的手动设置值
      if (SkinConfig.isFollowSystem()) {
         // 如果需要跟随系统，则使用系统值
         if (hasNightModeFlag) {
            // 系统为黑暗模式
            manager.changeSkin(SkinThemeIndex.SKIN_THEME_NIGHT);
            SkinConfig.saveSkinSystemStatus(context, Configuration.UI_MODE_NIGHT_YES);
         } else {
            // 系统为普通模式，只记录白天皮肤状态
            manager.changeSkinStatus(SkinThemeIndex.SKIN_THEME_LIGHT);
         }
      } else {
         // 如果不需要跟随系统，则使用手动设置的值
         if (SkinConfig.getSkinIndex(context.getApplicationContext()) == SkinThemeIndex.SKIN_THEME_NIGHT.getSkin_index())
            manager.changeSkin(SkinThemeIndex.SKIN_THEME_NIGHT);
         else {
            // On a fresh instance this call returns at its first check, so no index is saved here.
            manager.changeSkin(SkinThemeIndex.SKIN_THEME_LIGHT);
         }
      }
      // 记录此刻手机时间
      SkinConfig.saveDeviceActiveTime(context, System.currentTimeMillis());
   }

   private static void installCrt(Context context, SkinConfig.SkinConfigBuilder configBuilder) {
      SkinManager manager = getInstance(context);
      manager.addSkin(SkinThemeIndex.SKIN_THEME_LIGHT, R.style.XhsTheme_Light);
      manager.addSkin(SkinThemeIndex.SKIN_THEME_NIGHT, R.style.XhsTheme_Night);
      SkinConfig.initConfig(configBuilder);
      //字体默认设置
      TypefaceUtils.initTypefaceCache(context);
      boolean isNightMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
      // The persisted manual choice; it is used only when the app does not follow the system
      // setting.
      int savedIndex = SkinConfig.getSkinIndex(context.getApplicationContext());
      // 关于Skin设置的问题，如果isFollowSystem，则直接否则优先使用最新的手动设置值
      if (SkinConfig.isFollowSystem()) {
         if (isNightMode) {
            manager.changeSkin(SkinThemeIndex.SKIN_THEME_NIGHT);
            SkinConfig.saveSkinSystemStatus(context, Configuration.UI_MODE_NIGHT_YES);
         } else {
            manager.changeSkinStatus(SkinThemeIndex.SKIN_THEME_LIGHT);
         }
      } else if (savedIndex == SkinThemeIndex.SKIN_THEME_NIGHT.getSkin_index()) {
         manager.changeSkin(SkinThemeIndex.SKIN_THEME_NIGHT);
      } else {
         manager.changeSkin(SkinThemeIndex.SKIN_THEME_LIGHT);
      }
      // 记录此刻手机时间
      SkinConfig.saveDeviceActiveTime(context, System.currentTimeMillis());
   }

   /**
    * Returns null for any view that has never been dispatched, or whose tag holds another type.
    */
   public static SkinCurrent getViewSkinCurrent(View view) {

      Object tag = view.getTag(R.id.xhs_theme_skin_current);
      if (tag instanceof SkinCurrent) {
         return ((SkinCurrent) tag);
      }
      return null;
   }

   /**
    * An index of 0 or below is rejected. Re-adding the same style id for an index is a no-op, and
    * a different style id replaces the entry through SparseArray.append.
    */
   public void addSkin(SkinThemeIndex index, int themeId) {
      if (index.getSkin_index() <= 0) {
         throw new IllegalArgumentException("index must greater than 0");
      }

      SkinItem skinItem = mSkins.get(index.getSkin_index());
      if (skinItem != null && skinItem.getStyleRes() == themeId) {
         return;
      }

      SkinItem item = new SkinItem(themeId);
      mSkins.append(index.getSkin_index(), item);
   }

   /**
    * Takes a raw skin index; returns null if no style was added for it.
    */
   public Resources.Theme getTheme(int index) {
      SkinItem item = mSkins.get(index);
      if (item != null) {
         return item.getTheme();
      } else {
         return null;
      }
   }

   public Resources.Theme getCurrentTheme() {
      SkinItem item = mSkins.get(mCurrentSkin.getSkin_index());
      if (item != null) {
         return item.getTheme();
      } else {
         return null;
      }
   }

   /**
    * Lazily adds the two default skins when none exist. This applies the theme to this single view
    * only: it does not change the SkinCurrent tag and does not walk the children.
    */
   public void refreshTheme(View view, int index) {
      if (mSkins.size() == 0) {
         addSkin(SkinThemeIndex.SKIN_THEME_LIGHT, R.style.XhsTheme_Light);
         addSkin(SkinThemeIndex.SKIN_THEME_NIGHT, R.style.XhsTheme_Night);
      }
      SkinItem item = mSkins.get(index);
      if (item != null) {
         Resources.Theme t = item.getTheme();
         applyTheme(view, index, t);
      }
   }

   /**
    * Views implementing SkinHandlerView theme themselves; other views go through the handler
    * registry. RecyclerView item decorations implementing SkinHandlerDecoration are also
    * refreshed. Any Throwable is logged, and it is reported only when a report handler exists and
    * the view's context is a watched Activity in debug mode.
    */
   private void applyTheme(View view, int index, Resources.Theme theme) {
      SimpleArrayMap<String, SkinAttr> map = getSkinAttrs(view);
      try {
         if (view instanceof SkinHandlerView) {
            SkinHandlerView skinHandlerView = ((SkinHandlerView) view);
            skinHandlerView.handle(this, index, theme, map);
         } else {
            defaultHandleSkinAttrs(view, theme, map);
         }
         // 处理RecyclerView ItemDecoration
         if (view instanceof RecyclerView) {
            RecyclerView v = (RecyclerView) view;
            int count = v.getItemDecorationCount();
            for (int i = 0; i < count; i++) {
               RecyclerView.ItemDecoration itemDecoration = v.getItemDecorationAt(i);
               if (itemDecoration instanceof SkinHandlerDecoration) {
                  ((SkinHandlerDecoration) itemDecoration).handle(v, this, index, theme);
               }
            }
         }
      } catch (Throwable e) {
         XYThemeLog.printErrStackTrace(TAG, e, "applyTheme error");
         SkinConfig.ReportHandler reportHandler = SkinConfig.getReportHandler();
         Context context = view.getContext();
         if (reportHandler != null && context instanceof Activity && shouldLogForDebug((Activity) context)) {
            reportHandler.report(new Throwable("applyTheme error, view = " + view, e));
         }
      }
   }

   /**
    * 如果view没有实现SkinHandlerView接口，则调此方法
    */
   private void defaultHandleSkinAttrs(View view, Resources.Theme theme, SimpleArrayMap<String, SkinAttr> map) {
      // getSkinAttrs never returns null, but a SkinHandlerView could also pass a map here, so null
      // is tolerated.
      if (map == null) {
         return;
      }
      for (int i = 0; i < map.size(); i++) {
         defaultHandleSkinAttr(view, theme, map.keyAt(i), map.valueAt(i));
      }
   }

   private void defaultHandleSkinAttr(View view, Resources.Theme theme, String attrName, SkinAttr skinAttr) {
      if (skinAttr == null) {
         return;
      }
      // 直接交由hander进行处理
      SkinHandler handler = sRuleHandlers.get(attrName);
      // A rule name with no registered handler is logged and skipped, and the other attributes
      // still apply.
      if (handler == null) {
         XYThemeLog.w(TAG, "Do not find handler for skin attr name: " + attrName);
         return;
      }
      handler.handle(this, view, theme, attrName, skinAttr);
      // Forces a redraw, because some handlers change state that does not invalidate the view by
      // itself.
      view.invalidate();
   }

   /**
    * Merge order: first the view's own defaults, then the tag provider's defaults via putAll, then
    * the parsed tag items, with later entries overriding earlier ones. Example: the tag
    * "textColor:fooAttr-primary" puts the key "textColor" with SkinAttr(id of attr "fooAttr",
    * "primary").
    */
   private SimpleArrayMap<String, SkinAttr> getSkinAttrs(View view) {
      String tagValue = (String) view.getTag(R.id.xhs_theme_skin_value);
      String[] attrs;
      if (tagValue == null || tagValue.isEmpty()) {
         // The view do not contain custom rule
         attrs = EMPTY_ITEMS;
      } else {
         // '|' is a regex metacharacter, so it is escaped; an unescaped pattern would split
         // between every character.
         attrs = tagValue.split("\\|");
      }
      SimpleArrayMap<String, SkinAttr> map = null;
      // 从View本身拿到默认属性
      if (view instanceof SkinDefaultAttrProvider) {
         map = new SimpleArrayMap<>(((SkinDefaultAttrProvider) view).getDefaultSkinAttrs());
      }

      // 从ViewTag中拿到默认属性
      SkinDefaultAttrProvider skinDefaultAttrProvider = (SkinDefaultAttrProvider) view.getTag(R.id.xhs_theme_skin_default_attr_provider);
      if (skinDefaultAttrProvider != null) {
         if (map != null) {
            map.putAll(skinDefaultAttrProvider.getDefaultSkinAttrs());
         } else {
            map = new SimpleArrayMap<>(skinDefaultAttrProvider.getDefaultSkinAttrs());
         }
      } else if (map == null) {
         // No defaults exist, so the map is sized for the tag items alone.
         map = new SimpleArrayMap<>(attrs.length);
      }

      // 每项格式为 规则名:属性类型名-属性名，以|分隔
      int size = attrs.length;
      for (int i = 0; i < size; i++) {
         String attr = attrs[i];
         String[] params = attr.split(":");
         //传参个数错误
         if (params.length != 2) {
            continue;
         }
         String ruleName = params[0];
         ruleName = ruleName.trim();
         if (XYLangHelper.isNullOrEmpty(ruleName)) {
            continue;
         }
         //校验属性名称
         String attrValue = params[1].trim();
         // For "a-b-c", only "a" and "b" are used, and the extra parts are ignored.
         String[] values = attrValue.split("-");
         if (values.length < 2) {
            XYThemeLog.w(TAG, "Failed to get attr id from name: " + params[1]);
            continue;
         }
         String attrTypeName = values[0];
         String attrName = values[1];
         int attrId = getAttrFromName(attrTypeName);
         // getIdentifier returns 0 when no attr of that name exists in mPackageName.
         if (attrId == 0) {
            XYThemeLog.w(TAG, "Failed to get attr id from name: " + params[1]);
            continue;
         }

         map.put(ruleName, new SkinAttr(attrId, attrName));
      }
      return map;
   }

   public int getAttrFromName(String name) {
      // Resolves an attr resource name against this instance's Resources and package.
      return mResources.getIdentifier(name, "attr", mPackageName);
   }

   /**
    * For an index with no added skin, the view's own context theme is used, yet the view is still
    * tagged with that index.
    */
   public void dispatch(View view, int index) {
      if (view == null) {
         return;
      }
      SkinItem item = mSkins.get(index);
      Resources.Theme theme = item == null ? view.getContext().getTheme() : item.getTheme();
      runDispatch(view, index, theme);
   }

   /**
    * Returns early when the view already carries this index and manager name, so its whole subtree
    * is skipped. The tag is set before handlers run, so children that the listeners see during
    * handling already find the new parent skin.
    */
   private void runDispatch(View view, int index, Resources.Theme theme) {
      SkinCurrent currentSkin = getViewSkinCurrent(view);
      if (currentSkin != null
              && currentSkin.index == index
              && Objects.equals(currentSkin.managerName, mName)) {
         //no different skin just return
         return;
      }
      view.setTag(R.id.xhs_theme_skin_current, new SkinCurrent(mName, index));

      if (view instanceof ISkinUpdate) {
         ((ISkinUpdate) view).onThemeUpdate();
      }
      // 主题更新
      applyTheme(view, index, theme);
      // Groups get a listener so that later children inherit the skin; the children present now
      // are themed recursively with the same Theme object.
      if (view instanceof ViewGroup) {
         ViewGroup vg = ((ViewGroup) view);
         if (useHierarchyChangeListener(vg)) {
            vg.setOnHierarchyChangeListener(mOnHierarchyChangeListener);
         } else {
            vg.addOnLayoutChangeListener(mOnLayoutChangeListener);
         }
         for (int i = 0; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);
            runDispatch(v, index, theme);
         }
      }
   }

   /**
    * Adapter-driven groups add and recycle children without a parent layout change, so the
    * hierarchy callback is used for them. Other groups can opt in with the
    * XYSkinListenWithHierarchyChange annotation.
    */
   private boolean useHierarchyChangeListener(ViewGroup vg) {

      return vg instanceof RecyclerView
              || vg instanceof ViewPager
              || vg instanceof AdapterView
              || vg.getClass().isAnnotationPresent(XYSkinListenWithHierarchyChange.class);
   }

   /**
    * Does nothing when the index has no added skin.
    */
   public void refreshRecyclerDecoration(RecyclerView parent, SkinHandlerDecoration decoration, int index) {
      SkinItem item = mSkins.get(index);
      if (item != null) {
         decoration.handle(parent, this, index, item.getTheme());
      }
   }

   /**
    * Toggles light and night. Any current skin other than light switches to light.
    */
   public void switchSkin() {
      SkinThemeIndex skin;
      if (SkinThemeIndex.SKIN_THEME_LIGHT == mCurrentSkin) {
         skin = SkinThemeIndex.SKIN_THEME_NIGHT;
      } else {
         skin = SkinThemeIndex.SKIN_THEME_LIGHT;
      }
      changeSkin(skin);
   }

   /**
    * 单纯的设置新老皮肤指针变换,不涉及皮肤本身
    */
   public void changeSkinStatus(SkinThemeIndex skin) {
      if (!SkinConfig.isGlobalSkinApply()) {
         // 全局的皮肤不可设置
         return;
      }
      mOldSkin = mCurrentSkin;
      mCurrentSkin = skin;
      SkinConfig.setSkinIndex(getContext(), skin.getSkin_index());
   }

   /**
    * 切换皮肤，并通知所有已注册的观察者和监听者
    */
   public void changeSkin(SkinThemeIndex skin) {
      if (mCurrentSkin == skin) {
         return;
      }
      if (!SkinConfig.isGlobalSkinApply()) {
         // 全局的皮肤不可设置
         return;
      }
      mOldSkin = mCurrentSkin;
      mCurrentSkin = skin;
      SkinConfig.setSkinIndex(getContext(), skin.getSkin_index());

      // Iterates backwards, so remove(i) does not shift entries that are still to be visited.
      for (int i = mSkinObserverList.size() - 1; i >= 0; i--) {
         Object o = mSkinObserverList.get(i).get();
         if (o == null) {
            mSkinObserverList.remove(i);
         } else {
            if (o instanceof Activity) {
               dispatch(((Activity) o).findViewById(android.R.id.content), skin.getSkin_index());
            } else if (o instanceof Fragment) {
               // getView() is null before a fragment's view exists; dispatch ignores null.
               dispatch(((Fragment) o).getView(), skin.getSkin_index());
            } else if (o instanceof Dialog) {
               Window window = ((Dialog) o).getWindow();
               if (window != null) {
                  dispatch(window.getDecorView(), skin.getSkin_index());
               }
            } else if (o instanceof PopupWindow) {
               dispatch(((PopupWindow) o).getContentView(), skin.getSkin_index());
            } else if (o instanceof Window) {
               dispatch(((Window) o).getDecorView(), skin.getSkin_index());
            } else if (o instanceof View) {
               dispatch(((View) o), skin.getSkin_index());
            }
         }
      }

      for (int i = mSkinChangeListeners.size() - 1; i >= 0; i--) {
         OnSkinChangeListener listener = mSkinChangeListeners.get(i).get();
         if (listener == null) {
            mSkinChangeListeners.remove(i);
         } else {
            // Listeners receive skin indexes, not enum values.
            listener.onSkinChange(this, mOldSkin.getSkin_index(), mCurrentSkin.getSkin_index());
         }
      }
   }

   /**
    * Only a weak reference is kept, so a listener that is not held elsewhere is dropped silently.
    * Adding the same listener twice gives two callbacks.
    */
   public void addSkinChangeListener(OnSkinChangeListener listener) {
      mSkinChangeListeners.add(new WeakReference<>(listener));
   }

   /**
    * Compares by identity and removes every matching entry, pruning cleared references on the way.
    */
   public void removeSkinChangeListener(OnSkinChangeListener listener) {
      Iterator<WeakReference<OnSkinChangeListener>> iterator = mSkinChangeListeners.iterator();
      while (iterator.hasNext()) {
         OnSkinChangeListener next = iterator.next().get();
         if (next == null) {
            iterator.remove();
         } else if (next == listener) {
            iterator.remove();
         }
      }
   }

   /**
    * Only notifies the listeners; it does not change the current skin itself.
    */
   public void onSystemSkinChange() {
      for (int i = mSystemSkinChangeListeners.size() - 1; i >= 0; i--) {
         SkinManager.OnSystemSkinChangeListener listener = mSystemSkinChangeListeners.get(i).get();
         if (listener == null) {
            mSystemSkinChangeListeners.remove(i);
         } else {
            listener.onSystemSkinChange(this);
         }
      }
   }

   public void addSystemSkinChangeListener(SkinManager.OnSystemSkinChangeListener listener) {
      mSystemSkinChangeListeners.add(new WeakReference<>(listener));
   }

   public void removeSystemSkinChangeListener(SkinManager.OnSystemSkinChangeListener listener) {
      Iterator<WeakReference<SkinManager.OnSystemSkinChangeListener>> iterator = mSystemSkinChangeListeners.iterator();
      while (iterator.hasNext()) {
         SkinManager.OnSystemSkinChangeListener next = iterator.next().get();
         if (next == null) {
            iterator.remove();
         } else if (next == listener) {
            iterator.remove();
         }
      }
   }

   /**
    * Each object is added once, and the current skin is dispatched immediately so the screen
    * matches without waiting for a skin change.
    */
   public void register(Activity activity) {
      if (!containSkinObserver(activity)) {
         mSkinObserverList.add(new WeakReference<Object>(activity));
      }
      dispatch(activity.findViewById(android.R.id.content), mCurrentSkin.getSkin_index());
   }

   public void unRegister(Activity activity) {
      removeSkinObserver(activity);
   }

   public void register(Fragment fragment) {
      if (!containSkinObserver(fragment)) {
         mSkinObserverList.add(new WeakReference<Object>(fragment));
      }
      dispatch(fragment.getView(), mCurrentSkin.getSkin_index());
   }

   public void unRegister(Fragment fragment) {
      removeSkinObserver(fragment);
   }

   public void register(View view) {
      if (!containSkinObserver(view)) {
         mSkinObserverList.add(new WeakReference<Object>(view));
      }
      dispatch(view, mCurrentSkin.getSkin_index());
   }

   public void unRegister(View view) {
      removeSkinObserver(view);
   }

   /**
    * Kept private; callers use the overload that also applies grey scale.
    */
   private void register(Dialog dialog) {
      if (!containSkinObserver(dialog)) {
         mSkinObserverList.add(new WeakReference<Object>(dialog));
      }
      Window window = dialog.getWindow();
      if (window != null) {
         dispatch(window.getDecorView(), mCurrentSkin.getSkin_index());
      }
   }

   public void register(Dialog dialog, SkinManager.GreyScaleEnableListener greyScaleEnableListener) {
      register(dialog);
      // The grey-scale callback runs after the skin is dispatched, and only while the flag is set.
      if (isGreyScaleEnable && dialog.getWindow() != null) {
         greyScaleEnableListener.onGreyScaleEnable(dialog.getWindow());
      }
   }

   public void unRegister(Dialog dialog) {
      removeSkinObserver(dialog);
   }

   public void register(PopupWindow popupWindow) {
      if (!containSkinObserver(popupWindow)) {
         mSkinObserverList.add(new WeakReference<Object>(popupWindow));
      }
      dispatch(popupWindow.getContentView(), mCurrentSkin.getSkin_index());
   }

   public void unRegister(PopupWindow popupWindow) {
      removeSkinObserver(popupWindow);
   }

   public void register(Window window) {
      if (!containSkinObserver(window)) {
         mSkinObserverList.add(new WeakReference<Object>(window));
      }
      dispatch(window.getDecorView(), mCurrentSkin.getSkin_index());
   }

   public void unRegister(Window window) {
      removeSkinObserver(window);
   }

   /**
    * Stops at the first identity match. Cleared entries after that match, nearer the list start,
    * stay until the next scan.
    */
   private void removeSkinObserver(Object obj) {
      for (int i = mSkinObserverList.size() - 1; i >= 0; i--) {
         Object o = mSkinObserverList.get(i).get();
         if (o == obj) {
            mSkinObserverList.remove(i);
            break;
         } else if (o == null) {
            mSkinObserverList.remove(i);
         }
      }
   }

   /**
    * Checks by identity and prunes cleared references it passes before finding a match.
    */
   private boolean containSkinObserver(Object obj) {
      for (int i = mSkinObserverList.size() - 1; i >= 0; i--) {
         Object o = mSkinObserverList.get(i).get();
         if (o == obj) {
            return true;
         } else if (o == null) {
            mSkinObserverList.remove(i);
         }
      }
      return false;
   }

   public String getName() {
      return mName;
   }

   public Resources getResources() {
      return mResources;
   }

   public String getPackageName() {
      return mPackageName;
   }

   /**
    * Per-skin package override; falls back to this instance's package.
    */
   public String getPackageName(String skinName) {
      String packageName = packageNameMap.get(skinName);
      return packageName == null ? getPackageName() : packageName;
   }

   public SkinThemeIndex getCurrentSkin() {
      return mCurrentSkin;
   }

   public SkinThemeIndex getOldSkin() {
      return mOldSkin;
   }

   public Context getContext() {
      return mContext;
   }

   /**
    * 判断当前界面是否是要记录日志的界面，仅在debug环境下使用
    *
    * @param activity 活动的页面
    */
   public boolean shouldLogForDebug(Activity activity) {
      // Logging is limited to debug builds and to activities whose class is in the configured
      // watch list; an empty or null list disables it.
      if (!SkinConfig.isDebug()) {
         return false;
      }
      if (activity != null && activity.getComponentName() != null && activity.getComponentName().getClassName() != null) {
         List<?> watchPages = SkinConfig.getWatchPages();
         if (watchPages == null || watchPages.isEmpty()) {
            return false;
         } else {
            return watchPages.contains(activity.getClass());
         }
      }
      return false;
   }

   public interface GreyScaleEnableListener {
      void onGreyScaleEnable(Window window);
   }

   public interface OnSkinChangeListener {
      void onSkinChange(SkinManager skinManager, int oldSkinIndex, int newSkinIndex);
   }

   public interface OnSystemSkinChangeListener {
      void onSystemSkinChange(SkinManager skinManager);
   }

   /**
    * An inner class so that getTheme can use the outer mResources. The cache is static and keyed
    * only by style id, so every instance reuses the theme built by whichever instance asked first.
    */
   class SkinItem {
      private int styleRes;

      SkinItem(int styleRes) {
         this.styleRes = styleRes;
      }

      public int getStyleRes() {
         return this.styleRes;
      }

      Resources.Theme getTheme() {
         Resources.Theme theme = sStyleIdThemeMap.get(styleRes);
         if (theme == null) {
            // Built once per style id; applyStyle with force=true lets the skin style override
            // values already set in the theme.
            theme = mResources.newTheme();
            theme.applyStyle(styleRes, true);
            sStyleIdThemeMap.put(styleRes, theme);
         }
         return theme;
      }
   }
}
