/*
 * Acts as the Xposed entry point. initZygote records the module path in ModuleState and tries to
 * load module resources. It then dispatches an initial pass to HookLoader with a null package
 * parameter and code 6, and only after that sets HookLoader.initialized. handleLoadPackage
 * forwards each loaded package to HookLoader with code 5, but returns early until that flag is
 * set. Package dispatch therefore depends on the zygote setup finishing without an exception.
 */
package com.welmeria.onepluspluslauncher.hook;

import android.content.res.XModuleResources;
import android.util.Log;

import annotation.XposedEntry;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.IXposedHookZygoteInit;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import loader.HookLoader;

import module.ModuleState;

import resources.ModuleResources;

import logging.Logger;

import runtime.FailureResult;
import runtime.ResultUtils;
import runtime.UnitResult;

@XposedEntry
public final class HookEntry_YukiHookXposedInit implements IXposedHookZygoteInit, IXposedHookLoadPackage {
    @Override
    public void handleLoadPackage(XC_LoadPackage.LoadPackageParam param) {
        if (param == null || !HookLoader.initialized) {
            return;
        }
        HookLoader.dispatch(param, 5);
    }

    @Override
    public void initZygote(IXposedHookZygoteInit.StartupParam startupParam) {
        Object failure;
        if (startupParam == null) {
            return;
        }
        try {
            String str = startupParam.modulePath;
            ModuleState.isLoaded = true;
            ModuleState.packageName = "com.example.onepluspluslauncher";
            ModuleState.modulePath = str;
            try {
                String modulePath = ModuleState.modulePath;
                // A failure to create the resources is captured as a FailureResult instead of
                // being thrown, so the rest of the setup still runs. The next step then turns that
                // failure into null.
                failure = new ModuleResources(XModuleResources.createInstance(modulePath, null));
            } catch (Throwable th) {
                failure = new FailureResult(th);
            }
            ModuleResources moduleResources = (ModuleResources) (failure instanceof FailureResult ? null : failure);
            HookLoader.dispatch(null, 6);
            failure = UnitResult.INSTANCE;
            HookLoader.initialized = true;
        } catch (Throwable th2) {
            failure = new FailureResult(th2);
        }
        Throwable e = ResultUtils.exceptionOrNull(failure);
        if (e != null) {
            Logger.log("An exception occurred when YukiHookAPI loading Xposed Module", e, Log.INFO);
        }
    }
}
