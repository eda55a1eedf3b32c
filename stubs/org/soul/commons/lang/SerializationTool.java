/* Stand-in for the soul framework, which no registry serves: only the members this library calls. */
package org.soul.commons.lang;

import java.io.Serializable;

import org.apache.commons.lang3.SerializationUtils;

public class SerializationTool {

    public static byte[] serialize(Serializable object) {
        return SerializationUtils.serialize(object);
    }

    public static <T> T deserialize(byte[] bytes) {
        return SerializationUtils.deserialize(bytes);
    }
}
