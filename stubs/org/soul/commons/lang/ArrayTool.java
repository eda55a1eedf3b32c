/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.lang;

import org.apache.commons.lang3.ArrayUtils;

public class ArrayTool {

    public static boolean isNotEmpty(byte[] array) {
        return ArrayUtils.isNotEmpty(array);
    }
}
