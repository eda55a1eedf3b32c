/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CollectionTool {

    /**
     * Groups the beans by the value of their getter for property, keeping the beans' order.
     */
    public static <K, E> Map<K, List<E>> groupByProperty(List<E> beans, String property, Class<K> keyClass) {
        Map<K, List<E>> groups = new LinkedHashMap<K, List<E>>();
        for (E bean : beans) {
            K key = keyClass.cast(CollectionQueryTool.property(bean, property));
            groups.computeIfAbsent(key, k -> new ArrayList<E>()).add(bean);
        }
        return groups;
    }
}
