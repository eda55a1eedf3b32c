/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.lang.string;

import org.apache.commons.lang3.RandomStringUtils;

public class RandomStringTool {

    public static String randomNumeric(int count) {
        return RandomStringUtils.randomNumeric(count);
    }
}
