/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.log;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Log {

    private final Logger logger;

    Log(String name) {
        this.logger = Logger.getLogger(name);
    }

    public void debug(String message, Object... args) {
        log(Level.FINE, null, message, args);
    }

    public void warn(String message, Object... args) {
        log(Level.WARNING, null, message, args);
    }

    public void error(String message, Object... args) {
        log(Level.SEVERE, null, message, args);
    }

    public void error(Throwable e, String message, Object... args) {
        log(Level.SEVERE, e, message, args);
    }

    public void error(Throwable e) {
        logger.log(Level.SEVERE, String.valueOf(e), e);
    }

    private void log(Level level, Throwable e, String message, Object[] args) {
        if (logger.isLoggable(level)) {
            logger.log(level, MessageFormat.format(message, args), e);
        }
    }
}
