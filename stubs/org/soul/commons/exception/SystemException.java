/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.exception;

public class SystemException extends RuntimeException {

    public SystemException(String message) {
        super(message);
    }
}
