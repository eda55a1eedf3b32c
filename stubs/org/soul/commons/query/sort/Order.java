/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.query.sort;

public class Order {

    private final String property;

    private final Direction direction;

    public Order(String property, Direction direction) {
        this.property = property;
        this.direction = direction;
    }

    public String getProperty() {
        return property;
    }

    public Direction getDirection() {
        return direction;
    }
}
