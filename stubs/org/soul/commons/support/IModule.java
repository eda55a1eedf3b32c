/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.support;

public interface IModule {

    String getCode();
}
