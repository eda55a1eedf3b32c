/*
 * Market regions whose code equals the constant's name; that code is written into cache keys such
 * as "FT:TODAY:TS".
 */
package so.dw.sportbox.cache.model.hg.enums;

/**
 * 盘口区域
 */
public enum SportRegionEnum {

    LIVE("LIVE"),
    TODAY("TODAY"),
    MORNING("MORNING"),
    INVALID("INVALID");

    private String code;

    SportRegionEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
