/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.enums;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.lang3.reflect.MethodUtils;

public class EnumTool {

    /**
     * The constant of the enum whose getCode() equals code, or null when none does.
     */
    public static <E extends Enum<E>> E enumOf(Class<E> enumClass, String code) {
        try {
            for (E e : enumClass.getEnumConstants()) {
                if (MethodUtils.invokeMethod(e, "getCode").equals(code)) {
                    return e;
                }
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
            throw new IllegalArgumentException(enumClass.getName() + " has no getCode()", ex);
        }
        return null;
    }
}
