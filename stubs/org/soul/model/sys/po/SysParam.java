/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.model.sys.po;

import java.io.Serializable;

public class SysParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String paramValue;

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
