/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An in-memory store in place of the framework's cache.
 */
public class CacheTool {

    private static final Map<String, Object> STORE = new ConcurrentHashMap<String, Object>();

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        return (T) STORE.get(key);
    }

    public static void put(String key, Object value) {
        STORE.put(key, value);
    }
}
