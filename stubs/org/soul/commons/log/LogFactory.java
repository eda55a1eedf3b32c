/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.log;

public class LogFactory {

    public static Log getLog(Class<?> clazz) {
        return new Log(clazz.getName());
    }
}
