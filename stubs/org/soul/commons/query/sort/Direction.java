/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.query.sort;

public enum Direction {
    ASC, DESC
}
