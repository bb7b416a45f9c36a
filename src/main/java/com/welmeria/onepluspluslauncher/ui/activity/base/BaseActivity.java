/*
 * Provides shared setup for activities whose view binding is named by the subclass's type
 * argument. onCreate reads that argument from the generic superclass and calls the binding class's
 * static inflate(LayoutInflater) by reflection. It sets the binding's root as the content view and
 * hides the support action bar. It then styles the system bars, choosing icon lightness from the
 * current theme and using bar_color for the status and navigation bars. setupViews is called only
 * after all of this, so binding is non-null there; any failure to resolve or inflate the binding
 * ends in IllegalStateException.
 */
package com.welmeria.onepluspluslauncher.ui.activity.base;

import holder.TypeHolder;

import wrapper.DecorViewWrapper;

import helper.AttributeResolver;

import insets.WindowControllerLegacy;
import insets.WindowControllerApi30;
import insets.WindowControllerApi35;

import reflection.HookBuilder;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.welmeria.onepluspluslauncher.R;
import com.welmeria.onepluspluslauncher.databinding.ActivityMainBinding;

import compat.ActionBarHelper;

import theme.ThemeUtils;

import spec.MethodSpec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<VB extends ActivityMainBinding> extends AppCompatActivity {

    public ActivityMainBinding binding;

    public abstract void setupViews();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This works only for a direct subclass that names a concrete class, such as
        // BaseActivity<ActivityMainBinding>. A raw extension or an intermediate generic subclass
        // leaves either no parameterized superclass or a type variable, and onCreate falls through
        // to the exception.
        Type genericSuperclass = getClass().getGenericSuperclass();
        TypeHolder typeHolder = genericSuperclass instanceof ParameterizedType ? new TypeHolder(2, (ParameterizedType) genericSuperclass) : null;
        if (typeHolder != null) {
            Type type = ((ParameterizedType) typeHolder.value).getActualTypeArguments()[0];
            Class<?> cls = type instanceof Class ? (Class) type : null;
            if (cls != null) {
                // 通过反射调用绑定类的 inflate(LayoutInflater)
                HookBuilder hookBuilder = new HookBuilder(1, cls);
                ((MethodSpec) hookBuilder.spec).name = "inflate";
                // The method is found by the name inflate and a single LayoutInflater parameter,
                // so the binding class must keep that exact static signature.
                hookBuilder.setParamTypes(LayoutInflater.class);
                Object result = hookBuilder.buildMethod().bind(null).call(getLayoutInflater());
                // A null result also falls through to the IllegalStateException at the end.
                if (result != null) {
                    ActivityMainBinding binding = (ActivityMainBinding) result;
                    this.binding = binding;
                    setContentView(binding.rootView);
                    ActionBarHelper actionBar = getSupportActionBar();
                    // The hidden flag is checked first, so a bar that is already hidden is not
                    // updated again.
                    if (actionBar != null && !actionBar.hidden) {
                        actionBar.hidden = true;
                        actionBar.updateVisibility(false);
                    }
                    Window window = this.getWindow();
                    View decorView = window.getDecorView();
                    DecorViewWrapper decorWrapper = new DecorViewWrapper(decorView);
                    // The controller is chosen by API level: 35 and up, 30 to 34, or the legacy
                    // one below 30. For example, SDK 33 gets WindowControllerApi30.
                    AttributeResolver controller = Build.VERSION.SDK_INT >= 35 ? new WindowControllerApi35(window, decorWrapper) : Build.VERSION.SDK_INT >= 30 ? new WindowControllerApi30(window, decorWrapper) : new WindowControllerLegacy(window, decorWrapper);
                    // lightBars is the inverse of isDarkTheme, so a dark theme passes false to
                    // both setters below.
                    boolean lightBars = !ThemeUtils.isDarkTheme(this);

                    controller.setLightStatusBar(lightBars);
                    controller.setLightNavigationBar(lightBars);

                    Resources resources = this.getResources();
                    // A null theme reads the plain color resource, without resolving theme
                    // attributes.
                    int color = resources.getColor(R.color.bar_color, null);
                    if (this.getWindow() != null) this.getWindow().setStatusBarColor(color);
                    if (this.getWindow() != null) this.getWindow().setNavigationBarColor(color);

                    // setNavigationBarDividerColor exists only from API 28, hence the guard.
                    if (Build.VERSION.SDK_INT >= 28) {
                        if (this.getWindow() != null) this.getWindow().setNavigationBarDividerColor(color);
                    }
                    // setupViews runs last, so subclasses can rely on binding and on the window
                    // styling being in place. The return skips the exception below.
                    setupViews();
                    return;
                }
            }
        }
        throw new IllegalStateException("binding failed");
    }
}
