/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.lang;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;

public class DateTool {

    public static String currentDate(String pattern) {
        return DateFormatUtils.format(new Date(), pattern);
    }
}
