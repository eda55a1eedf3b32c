/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.collections;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.MethodUtils;
import org.soul.commons.query.sort.Direction;
import org.soul.commons.query.sort.Order;

public class CollectionQueryTool {

    /**
     * A sorted copy of the beans, compared by the order's property; nulls come first.
     */
    public static <E> List<E> sort(List<E> beans, Order order) {
        Comparator<E> comparator = (a, b) -> compare(property(a, order.getProperty()), property(b, order.getProperty()));
        List<E> sorted = new ArrayList<E>(beans);
        sorted.sort(order.getDirection() == Direction.DESC ? comparator.reversed() : comparator);
        return sorted;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        return ObjectUtils.compare((Comparable) a, (Comparable) b);
    }

    static Object property(Object bean, String property) {
        try {
            return MethodUtils.invokeMethod(bean, "get" + StringUtils.capitalize(property));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException("No readable property " + property + " on " + bean, e);
        }
    }
}
