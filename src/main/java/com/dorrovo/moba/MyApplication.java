/*
 * Application subclass whose onCreate runs the process-wide startup sequence in a fixed order. It
 * first asks the VM for a larger minimum heap and publishes itself through a static instance. It
 * then initializes storage, paths, the map SDK, media helpers, the image loader, app setup, crash
 * reporting and the shared-preferences manager. getInstance hands the stored instance to code that
 * has no Context, and mainTab is a slot where a MainTab can be stored and read back. The other
 * lifecycle callbacks only log and call the superclass.
 */
package com.dorrovo.moba;

import android.app.Application;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.baidu.mapapi.SDKInitializer;
import com.dorrovo.moba.ui.MainTab;
import com.dorrovo.moba.webview.components.prefs.PrefsManager;
import com.dorrovo.prefs.PathUtil;
import com.dorrovo.prefs.PersistentStore;
import com.dorrovo.toolutil.LogUtil;
import com.dorrovo.toolutil.ScreenInfo;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.yuntongxun.ecdemo.common.MediaOpener;
import com.yuntongxun.ecdemo.common.utils.AppLog;
import com.yuntongxun.ecdemo.common.utils.AppSetup;
import com.yuntongxun.ecdemo.common.utils.SettingKey;
import com.yuntongxun.ecdemo.common.utils.SettingsStore;
import com.yuntongxun.ecdemo.common.utils.StoragePaths;

import java.io.File;
import java.io.InvalidClassException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MyApplication extends Application {

    /**
     * Uses the simple name of the runtime class, so a subclass logs under its own name.
     */
    private final String logTag = getClass().getSimpleName();
    /**
     * Set once in onCreate; until then getInstance returns null.
     */
    private static MyApplication instance;

    private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public static ScreenInfo screenInfo;

    /**
     * Reached only through setMainTab and getMainTab; stays null until something calls setMainTab.
     */
    private MainTab mainTab;

    /**
     * dalvik.system.VMRuntime is not part of the public SDK, so it is reached by reflection: the
     * static getRuntime gives the runtime object, and then its setMinimumHeapSize(long) is called
     * with min. If the class or method is absent on the running VM, the caught exception is
     * printed and startup goes on without the change.
     */
    public static void setMinHeapSize(long min) {
        String runClass = "dalvik.system.VMRuntime";
        try {
            Class<?> cls = Class.forName(runClass);
            Method getRt = cls.getMethod("getRuntime", new Class<?>[0]);
            Object obj = getRt.invoke(null, new Object[0]);
            if (null == obj) {
                System.err.println("obj is null");
            } else {
                System.out.println(obj.getClass().getName());
                Method method = obj.getClass().getMethod("setMinimumHeapSize", new Class<?>[]{long.class});
                method.invoke(obj, min);
            }
        } catch(ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called before onCreate, it logs an error rather than throwing and still returns null, so
     * early callers have to cope with null.
     */
    public static Application getInstance() {
        if(instance == null) {
            AppLog.error("[ECApplication] instance is null.");
        }
        return instance;

    }

    /**
     * Overwrites the stored chatting contact id with an empty string on every process start; an
     * InvalidClassException from the store is printed and ignored.
     */
    private void clearChattingContact() {
        try {
            SettingsStore.save(SettingKey.SETTING_CHATTING_CONTACTID, "", true);
        } catch (InvalidClassException e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the global image loader: one worker thread, a weak-reference memory cache, an
     * unlimited disk cache under the app's own cache directory, and LIFO queueing, so the most
     * recently requested image loads first.
     */
    private void initImageLoader() {
        File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "ECSDK_Demo/image");// 获取到缓存的目录地址
        // The same MediaOpener.fileNameGenerator goes to the builder and to the disk cache built over
        // cacheDir, so both use one naming rule.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPoolSize(1).threadPriority(3)
                .memoryCache(new WeakMemoryCache()).diskCacheFileNameGenerator(MediaOpener.fileNameGenerator)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCache(new UnlimitedDiskCache(cacheDir, null, MediaOpener.fileNameGenerator))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple()).build();
        // ImageLoader is a process-wide singleton, so this configuration applies to every use of
        // it in the app.
        ImageLoader.getInstance().init(config);
    }

    public MainTab getMainTab() {
        return mainTab;
    }

    public void setMainTab(MainTab mainTab) {
        this.mainTab = mainTab;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogUtil.info(logTag, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        LogUtil.info(logTag, "onCreate");
        super.onCreate();

        // 6 * 1024 * 1024 = 6,291,456 bytes, a 6 MiB minimum heap request, made before any other
        // setup step.
        setMinHeapSize(6 * 1024 * 1024);
        // Assigned before the initializers below; MediaOpener.init receives this same instance.
        instance = this;
        PersistentStore.init();

        PathUtil.init();

        //在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(this);

        MediaOpener.init(instance);
        StoragePaths.init();
        clearChattingContact();
        // Runs after MediaOpener.init, and the configuration built here reads
        // MediaOpener.fileNameGenerator.
        initImageLoader();
        AppSetup.getInstance().init(this);

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        // Hands the app's default SharedPreferences to PrefsManager.getInstance() as the last
        // startup step.
        PrefsManager.getInstance().setPrefs(PreferenceManager.getDefaultSharedPreferences(this));

    }

    @Override
    public void onLowMemory() {
        LogUtil.info(logTag, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        LogUtil.debug(logTag, "onTerminate");
        super.onTerminate();
    }
}
