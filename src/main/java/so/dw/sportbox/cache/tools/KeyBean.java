/*
 * Splits a key on colons, taking segments length-2 and length-1 as seq and time:
 * "FT:TODAY:TS:07:1234" with length 5 gives "07" and "1234".
 */
package so.dw.sportbox.cache.tools;

/**
 * 赔率Key分组：seq与time取Key前length段中的最后两段
 */
public class KeyBean {

    private final String key;

    private final String seq;

    private final String time;

    public KeyBean(String key, int length) {
        String[] segments = key.split(":");
        this.key = key;
        this.seq = segments[length - 2];
        this.time = segments[length - 1];
    }

    public String getKey() {
        return key;
    }

    public String getSeq() {
        return seq;
    }

    public String getTime() {
        return time;
    }
}
