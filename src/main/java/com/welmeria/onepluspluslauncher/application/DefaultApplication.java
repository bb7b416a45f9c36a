/*
 * Sets up the process-wide Framework singleton when the application is created and, before that,
 * calls Reflection.unseal on the base context. After setup, onCreate resets the shared
 * NightModeRegistry.nightMode to -1. Under the registry lock it then makes each registry instance
 * that is still reachable reapply its mode. The platform calls attachBaseContext before onCreate,
 * and onCreate calls initFramework before walking the registry.
 */
package com.welmeria.onepluspluslauncher.application;

import android.app.Application;
import android.content.Context;

import compat.NightModeRegistry;

import java.lang.ref.WeakReference;

import me.weishu.reflection.Reflection;

import collection.WeakIterator;
import collection.WeakReferenceList;

import framework.Framework;

public final class DefaultApplication extends Application {

    /**
     * 初始化框架，已在 [onCreate] 自动调用
     */
    public final void initFramework() {
        // The Application superclass setup happens here, because onCreate reaches super.onCreate
        // only through this method.
        super.onCreate();
        Framework framework = Framework.instance;
        // The instance is created once and reused, but initialize still runs on every call of this
        // method.
        if (framework == null) {
            framework = new Framework();
            Framework.instance = framework;
        }
        String packageName = getPackageName();
        // A null package name is passed on as an empty string, so initialize never receives null.
        if (packageName == null) {
            packageName = "";
        }
        framework.initialize(this,packageName);
    }

    /**
     * 解除隐藏 API 的访问限制
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Any failure from unseal is swallowed, so attaching the context cannot fail because of
        // it.
        try {
            Reflection.unseal(base);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onCreate() {
        initFramework();
        // 更新全局模式，并通知所有仍存活的实例重新应用
        if (NightModeRegistry.nightMode != -1) {
            NightModeRegistry.nightMode = -1;
            synchronized (NightModeRegistry.lock) {
                WeakReferenceList instances = NightModeRegistry.instances;
                WeakIterator iterator = new WeakIterator(instances);
                while (iterator.hasNext()) {
                    // Entries whose referent has been collected yield null and are skipped.
                    NightModeRegistry registry = (NightModeRegistry) ((WeakReference) iterator.next()).get();
                    if (registry != null) {
                        registry.applyMode(true, true);
                    }
                }
            }
        }
    }
}
