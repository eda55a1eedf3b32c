/*
 * Play-type regions whose two-letter code becomes a cache key segment, as in "FT:TODAY:TS". The
 * first letter follows the market region: R live, T today, M morning.
 */
package so.dw.sportbox.cache.model.hg.enums;

/**
 * 区域类型（盘口区域下的玩法），代码为两个字符
 */
public enum DataRegionTypeEnum {

    LIVE_SIMPLEX("RS"),
    TODAY_SIMPLEX("TS"),
    TODAY_MIX("TM"),
    TODAY_PD("TP"),
    TODAY_TOTAL_BALLS("TT"),
    TODAY_HPD("TH"),
    TODAY_HALF_FULL("TF"),
    MORNING_SIMPLEX("MS"),
    MORNING_MIX("MM"),
    MORNING_PD("MP"),
    MORNING_TOTAL_BALLS("MT"),
    MORNING_HPD("MH"),
    MORNING_HALF_FULL("MF"),
    /**
     * XX is what the league key builders fall back to when no play type matches, per
     * DataKeysToolTest.
     */
    INVALID("XX");

    private String code;

    DataRegionTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
