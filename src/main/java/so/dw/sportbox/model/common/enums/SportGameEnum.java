/*
 * Ball types whose two-letter code, FT or BK, leads the odds and page cache keys.
 */
package so.dw.sportbox.model.common.enums;

/**
 * 球类
 */
public enum SportGameEnum {

    FOOTBALL("FT"),
    BASKETBALL("BK");

    private String code;

    SportGameEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
