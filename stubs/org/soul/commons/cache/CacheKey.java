/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.cache;

import org.apache.commons.lang3.StringUtils;

public class CacheKey {

    public static String getCacheKey(String... parts) {
        return StringUtils.join(parts, ":");
    }
}
