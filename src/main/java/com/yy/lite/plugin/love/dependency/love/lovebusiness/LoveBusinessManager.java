/*
 * Keeps the process-wide set of room businesses in a map keyed by class, fans attach and destroy
 * out to them, and empties itself on destroy.
 */
package com.yy.lite.plugin.love.dependency.love.lovebusiness;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the businesses of the current love room, one per class.
 */
public class LoveBusinessManager {

    private static final LoveBusinessManager INSTANCE = new LoveBusinessManager();

    /**
     * Insertion order is kept, so attach and destroy reach businesses in the order they were
     * added.
     */
    private final Map<Class<?>, AbstractLoveBusiness> businesses = new LinkedHashMap<>();

    public static LoveBusinessManager getInstance() {
        return INSTANCE;
    }

    @Nullable
    public <T extends AbstractLoveBusiness> T getBusiness(Class<T> clazz) {
        // Looks up by exact runtime class; asking with a superclass returns null.
        return clazz.cast(businesses.get(clazz));
    }

    public void addBusiness(AbstractLoveBusiness business) {
        // A second business of the same class replaces the first, which this method neither
        // attaches nor destroys.
        businesses.put(business.getClass(), business);
    }

    public void attach(FragmentActivity activity) {
        for (AbstractLoveBusiness business : businesses.values()) {
            business.onAttach(activity);
        }
    }

    public void destroy() {
        for (AbstractLoveBusiness business : businesses.values()) {
            business.onDestroy();
        }
        businesses.clear();
    }
}
