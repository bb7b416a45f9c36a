/*
 * Searches the launcher's app list by reflection. It reads the mApps field from the search layout,
 * calls its getApps method and matches each app's folded title against the folded query. Every hit
 * is then turned into an adapter item through the asApp factory on a class found with the
 * framework's class loader.
 */
package resolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import filter.MethodFilter;
import framework.HookFramework;
import launcher.hook.ClassResolver;
import reflection.HookBuilder;
import reflection.MethodResult;
import spec.FieldSpec;
import spec.MethodSpec;

public final class AppSearch {
    private AppSearch() {
    }

    /**
     * The apps whose title holds the query's letters in order (case folded, spaces and apostrophes
     * dropped), as adapter items: titles holding the whole query first, then the rest, each in
     * the apps' order.
     */
    public static ArrayList<Object> fuzzySearch(HookFramework framework, Object searchLayout, String query) {
        Object apps = field(searchLayout, "mApps");
        HookBuilder getApps = new HookBuilder(1, apps.getClass());
        ((MethodSpec) getApps.spec).name = "getApps";
        getApps.setIncludeSuperclass(true);
        // An empty query folds to an empty string, which every title contains, so every app is
        // returned.
        String folded = fold(query);
        List<Object> whole = new ArrayList<>();
        List<Object> scattered = new ArrayList<>();
        for (Object app : (List<?>) getApps.buildMethod().bind(apps).call()) {
            String title = fold(String.valueOf(field(app, "title")));
            // Example: query "Go Ma" folds to "goma", and title "Google Maps" folds to
            // "googlemaps", which lacks that substring, so inOrder decides and it lands among the
            // scattered matches.
            if (title.contains(folded)) {
                whole.add(app);
            } else if (inOrder(folded, title)) {
                scattered.add(app);
            }
        }
        whole.addAll(scattered);
        ArrayList<Object> items = new ArrayList<>();
        // The adapter item class is looked up only when there are hits.
        if (whole.isEmpty()) {
            return items;
        }
        HookBuilder asApp = new HookBuilder(1, ClassResolver.find(
                "com.android.launcher3.allapps.BaseAllAppsAdapter$AdapterItem", framework.getClassLoader(), 2));
        ((MethodSpec) asApp.spec).name = "asApp";
        ((MethodSpec) asApp.spec).filter = new MethodFilter(1);
        MethodResult factory = asApp.buildMethod().bind(null);
        for (Object app : whole) {
            items.add(factory.call(app));
        }
        return items;
    }

    private static Object field(Object owner, String name) {
        HookBuilder builder = new HookBuilder(0, owner.getClass());
        ((FieldSpec) builder.spec).name = name;
        builder.setIncludeSuperclass(true);
        return builder.buildField().bind(owner).get();
    }

    private static String fold(String s) {
        return s.toLowerCase(Locale.ROOT).replace(" ", "").replace("'", "");
    }

    private static boolean inOrder(String letters, String text) {
        int at = 0;
        // Each search starts one past the previous hit, so letters must occur at increasing
        // positions and a repeated letter needs its own occurrence; for goma in googlemaps the
        // hits are at 0, 1, 6 and 7.
        for (int i = 0; i < letters.length() && at >= 0; i++) {
            at = text.indexOf(letters.charAt(i), at);
            if (at >= 0) {
                at++;
            }
        }
        return at >= 0;
    }
}
