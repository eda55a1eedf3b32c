/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.param;

import org.soul.commons.support.IModule;

public interface IParamEnum {

    IModule getModule();

    String getType();
}
