/*
 * Builds the string keys and key patterns for the sports data cache by passing ordered segments to
 * CacheKey.getCacheKey. Most keys share a core of sport game code, region code and data region
 * type code from getCommonKey. That core is prefixed with DT for date lists, LP for leagues, L, M
 * or LEAGUE for league and match entries, or left bare for page and odds keys. The string-based
 * public methods first turn a region letter and a play type word into those enums, and some keys
 * end with today's date so they change daily.
 */
package so.dw.sportbox.cache.tools;

import org.soul.commons.cache.CacheKey;
import org.soul.commons.enums.EnumTool;
import org.soul.commons.exception.SystemException;
import org.soul.commons.lang.DateTool;

import so.dw.sportbox.cache.model.hg.data.DataEnvelope;
import so.dw.sportbox.cache.model.hg.enums.DataRegionTypeEnum;
import so.dw.sportbox.cache.model.hg.enums.SportRegionEnum;
import so.dw.sportbox.model.common.enums.SportGameEnum;

/**
 * 原始数据缓存Keys联系工具
 * <p/>
 * <br>
 * Cache Key Format
 * <br>
 * Header: H:{}:{}
 * <p/>
 */
public class DataKeysTool {

    /**
     * Leading segment of the date-list keys built by both getKeyPatternByDate overloads and by
     * getDatesKeyPattern.
     */
    private static final String PREFIX_DATES = "DT";

    /**
     * Leading segment of the league key patterns from both getLeagueKeyPattern overloads.
     */
    private static final String PREFIX_LEAGUE = "LP";

    private static final String HEADER_POINT = "H";

    public static String[] HSEQ = new String[]{"0", "1", "2"};


    /**
     * 获得数据头部点
     *
     * @return
     */
    public static String getHeaderKeyPoint() {
        // Fixed three-segment key with no arguments, so every caller reads and writes the same
        // header point entry.
        return CacheKey.getCacheKey(new String[]{"H", "HG", "POINT"});
    }

    /**
     * 获得数据头部点的时间
     *
     * @param seq
     * @param time
     * @return
     */
    public static String getHeaderKeyPointValue(String seq, String time) {
        // Unlike getHeaderKey this adds the time as a third segment, so each seq and time pair
        // gets its own key.
        return CacheKey.getCacheKey(new String[]{"H", seq, time});
    }

    /**
     * 获得数据头部点
     *
     * @return
     */
    public static String getHeaderKey(String seq) {
        return CacheKey.getCacheKey(new String[]{"H", seq});
    }

    /**
     * 通过比赛日期，获取Key值pattern
     *
     * @param sportGameEnum
     * @param sportRegionEnum
     * @param dataRegionTypeEnum
     * @return
     */
    public static String getKeyPatternByDate(SportGameEnum sportGameEnum, SportRegionEnum sportRegionEnum,
                                             DataRegionTypeEnum dataRegionTypeEnum) {
        // Without a date this yields only DT and the common core, the prefix shared by every dated
        // key from the overload below.
        return CacheKey.getCacheKey(new String[]{PREFIX_DATES, getCommonKey(sportGameEnum, sportRegionEnum, dataRegionTypeEnum)});
    }

    /**
     * 通过比赛日期，获取Key值pattern
     *
     * @param sportGameEnum
     * @param sportRegionEnum
     * @param dataRegionTypeEnum
     * @param date               日期，必须是8位数字
     * @return
     */
    public static String getKeyPatternByDate(SportGameEnum sportGameEnum, SportRegionEnum sportRegionEnum,
                                             DataRegionTypeEnum dataRegionTypeEnum, String date) {
        // The whole string must be exactly eight digits: "12345678" passes, while "1234567" or
        // "1234567a" throw SystemException; a null date fails with NullPointerException before
        // this check can throw.
        if (!date.matches("\\d{8}")) {
            throw new SystemException("日期不合法");
        }
        return CacheKey.getCacheKey(
                new String[]{PREFIX_DATES, getCommonKey(sportGameEnum, sportRegionEnum, dataRegionTypeEnum),
                        date});
    }

    /**
     * 获得指定DataEnvelop对应的Dates数据的Key
     *
     * @param dataEnvelope
     * @return
     */
    public static String getDatesKeyPattern(DataEnvelope dataEnvelope) {
        // Same key as the three-argument getKeyPatternByDate, with the three enums read from the
        // envelope.
        return CacheKey.getCacheKey(new String[]{PREFIX_DATES,
                getCommonKey(dataEnvelope.getSportGameEnum(), dataEnvelope.getSportRegionEnum(),
                        dataEnvelope.getDataRegionTypeEnum())});
    }

    /**
     * 通过指定参数获得联赛对应Key值pattern
     *
     * @param sportGameEnum
     * @param sportRegionEnum
     * @param dataRegionTypeEnum
     * @return
     */
    public static String getLeagueKeyPattern(SportGameEnum sportGameEnum, SportRegionEnum sportRegionEnum,
                                             DataRegionTypeEnum dataRegionTypeEnum) {
        return CacheKey.getCacheKey(
                new String[]{PREFIX_LEAGUE, getCommonKey(sportGameEnum, sportRegionEnum, dataRegionTypeEnum)});
    }

    /**
     * 获得指定DataEnvelop对应的联赛Key值Pattern
     *
     * @param dataEnvelope
     * @return
     */
    public static String getLeagueKeyPattern(DataEnvelope dataEnvelope) {
        // Same as the enum overload above, taking the three enums from the envelope.
        return CacheKey.getCacheKey(new String[]{PREFIX_LEAGUE,
                getCommonKey(dataEnvelope.getSportGameEnum(), dataEnvelope.getSportRegionEnum(),
                        dataEnvelope.getDataRegionTypeEnum())});
    }

    /**
     * 获得指定DataEnvelop对应的分页Key值pattern
     *
     * @param dataEnvelope
     * @return
     */
    public static String generatePageKeyPattern(DataEnvelope dataEnvelope) {
        // Returns the common core with no prefix, so page keys start directly with the sport game
        // code; generateOddsKeyPattern builds on it.
        return getCommonKey(dataEnvelope.getSportGameEnum(), dataEnvelope.getSportRegionEnum(), dataEnvelope.getDataRegionTypeEnum());
    }

    /**
     * 获取联赛缓存keys
     *
     * @param gameType
     * @param sportRegionEnum
     * @param dataRegionTypeEnum
     * @param date
     * @param openTime
     * @param leagueID
     * @return
     */
    public static String getLeagueCacheKey(String gameType, SportRegionEnum sportRegionEnum, DataRegionTypeEnum dataRegionTypeEnum, String date, String openTime, String leagueID) {
        // Segments run L, game type, region code, type code, date, open time and league id;
        // LEAGUE_CACHE_KEY_PLAYTYPE builds its pattern from the first four of these.
        return CacheKey.getCacheKey("L", gameType, sportRegionEnum.getCode(), dataRegionTypeEnum.getCode(), date, openTime, leagueID);
    }

    /**
     * 获取联赛缓存key
     * @param key
     * @return
     */
    public static String getLeagueCacheKey(String key) {
        // The current date as yyMMdd ends the key, so an entry written on one day is not found
        // under the key built on the next.
        String nowdate = DateTool.currentDate("yyMMdd");
        return CacheKey.getCacheKey("LEAGUE", key, nowdate);
    }

    /**
     * 获取比赛缓存keys
     */
    public static String generateMatchCacheKey(String gameType, SportRegionEnum sportRegionEnum, DataRegionTypeEnum dataRegionTypeEnum, String mix, String openTime, String leagueID, String matchID) {
        // Same layout idea as getLeagueCacheKey, but led by M and carrying mix and a match id,
        // which keeps match entries apart from league entries.
        return CacheKey.getCacheKey("M", gameType, sportRegionEnum.getCode(), dataRegionTypeEnum.getCode(), mix, openTime, leagueID, matchID);
    }

    public static String generateOddsKeyPattern(DataEnvelope dataEnvelope) {
        // The envelope's page goes through CentraCacheTool.fillPage before it becomes the segment
        // after the common core.
        String page = CentraCacheTool.fillPage(dataEnvelope.getPage());
        return CacheKey.getCacheKey(new String[]{generatePageKeyPattern(dataEnvelope), page});
    }

    public static String generateOddsKey(DataEnvelope dataEnvelope) {
        // Segments run game, region, type, page and end collect time, so each collection end time
        // gets a separate key under the same page pattern.
        return CacheKey.getCacheKey(
                new String[]{generateOddsKeyPattern(dataEnvelope), String.valueOf(dataEnvelope.getTimeEnvelope().getEndCollectTime())});
    }

    /**
     * 获取通用Key值，通过三个basic枚举
     *
     * @param sportGameEnum
     * @param sportRegionEnum
     * @param dataRegionTypeEnum
     * @return
     */
    private static String getCommonKey(SportGameEnum sportGameEnum, SportRegionEnum sportRegionEnum,
                                       DataRegionTypeEnum dataRegionTypeEnum) {
        // Shared core of the game, region and data region type codes, in that order; the DT, LP,
        // page and odds keys all embed it.
        return CacheKey.getCacheKey(
                new String[]{sportGameEnum.getCode(), sportRegionEnum.getCode(), dataRegionTypeEnum.getCode()});
    }

    /**
     * 联赛缓存对应的key
     *
     * @param ballKind          球种枚举值
     * @param region            数据分区
     * @param gameType          玩法
     * @return
     */
    public static String LEAGUE_CACHE_KEY(String ballKind, String region, String gameType) {
        // Each argument is mapped on its own: the ball kind through EnumTool, the region letter r,
        // t or f ignoring case (anything else gives INVALID), and the play type word by region.
        // For example region "t" with "mix" gives TODAY and TODAY_MIX.
        SportGameEnum sportGameEnum = convertToSportGameEnum(ballKind);
        SportRegionEnum sportRegionEnum = convertToSportRegionEnum(region);
        DataRegionTypeEnum dataRegionTypeEnum = convertToDataRegionTypeEnum(sportRegionEnum, gameType);
        // Date suffix as in getLeagueCacheKey(String), so the key only matches entries of the
        // current day.
        String nowdate = DateTool.currentDate("yyMMdd");
        return CacheKey.getCacheKey("LEAGUE", sportGameEnum.getCode(), sportRegionEnum.getCode(),
                dataRegionTypeEnum.getCode(), nowdate);
    }

    /**
     * 联赛每个玩类型法下缓存的key
     *
     * @param gameType   球种枚举值
     * @param dateType      数据分区
     * @param playType  玩法
     * @return
     */
    public static String LEAGUE_CACHE_KEY_PLAYTYPE(String gameType, String dateType, String playType) {
        SportGameEnum sportGameEnum = convertToSportGameEnum(gameType);
        SportRegionEnum sportRegionEnum = convertToSportRegionEnum(dateType);
        // getPlayType compares the raw dateType case-sensitively, while the region above ignores
        // case, so "R" still yields a region but gives "??" as the type segment.
        String pType = getPlayType(dateType, playType);
        // The trailing "*" covers the date, open time and league id segments that
        // getLeagueCacheKey writes after its first four.
        return CacheKey.getCacheKey("L", sportGameEnum.getCode(), sportRegionEnum.getCode(), pType, "*");
    }

    /**
     * 缓存球种页面缓存的key
     *
     * @param sportGameEnum      球种枚举值
     * @param sportRegionEnum      数据分区
     * @param dataRegionTypeEnum   玩法
     *
     * @return
     */
    public static String BALL_CACHE_KEY_PAGE(SportGameEnum sportGameEnum, SportRegionEnum sportRegionEnum, DataRegionTypeEnum dataRegionTypeEnum) {
        // The segments "??" and "*" act as wildcards for page and time, as in FT_CACHE_KEY_PAGE.
        return CacheKey.getCacheKey(sportGameEnum.getCode(), sportRegionEnum.getCode(), dataRegionTypeEnum.getCode(), "??", "*");
    }

    /**
     * 缓存球种对应的key
     *
     * @param sportGameEnum      球种枚举值
     * @param sportRegionEnum      数据分区
     * @param dataRegionTypeEnum   玩法
     * @param page              页面编码
     * @return
     */
    public static String BALL_CACHE_KEY(SportGameEnum sportGameEnum, SportRegionEnum sportRegionEnum, DataRegionTypeEnum dataRegionTypeEnum, String page) {
        // Delegates to the private getCacheKey, which passes the page through fillPage, so the
        // BALL, FT and LM keys share one layout.
        return getCacheKey(sportGameEnum, sportRegionEnum, dataRegionTypeEnum, page);
    }

    /**
     * 足球页面缓存的key
     *
     * @param sportRegionEnum
     * @param dataRegionTypeEnum
     * @return
     */
    public static String FT_CACHE_KEY_PAGE(SportRegionEnum sportRegionEnum, DataRegionTypeEnum dataRegionTypeEnum) {
        // Football-only form of BALL_CACHE_KEY_PAGE, giving the same pattern as that method called
        // with FOOTBALL.
        return CacheKey.getCacheKey(SportGameEnum.FOOTBALL.getCode(), sportRegionEnum.getCode(), dataRegionTypeEnum.getCode(), "??", "*");
    }

    /**
     * 足球缓存对应的key
     *
     * @param sportRegionEnum
     * @param dataRegionTypeEnum
     * @param page
     * @return
     */
    public static String FT_CACHE_KEY(SportRegionEnum sportRegionEnum, DataRegionTypeEnum dataRegionTypeEnum, String page) {
        return BALL_CACHE_KEY(SportGameEnum.FOOTBALL, sportRegionEnum, dataRegionTypeEnum, page);
    }

    /**
     * 篮球缓存对应的key
     *
     * @param sportRegionEnum
     * @param dataRegionTypeEnum
     * @param page
     * @return
     */
    public static String LM_CACHE_KEY(SportRegionEnum sportRegionEnum, DataRegionTypeEnum dataRegionTypeEnum, String page) {
        // Basketball counterpart of FT_CACHE_KEY, calling the private getCacheKey directly.
        return getCacheKey(SportGameEnum.BASKETBALL, sportRegionEnum, dataRegionTypeEnum, page);
    }

    private static String getCacheKey(SportGameEnum sportGameEnum, SportRegionEnum sportRegionEnum, DataRegionTypeEnum dataRegionTypeEnum, String page) {
        // Key of the three enum codes followed by the page after CentraCacheTool.fillPage.
        return CacheKey.getCacheKey(sportGameEnum.getCode(), sportRegionEnum.getCode(), dataRegionTypeEnum.getCode(), CentraCacheTool.fillPage(page));
    }

    private static String getPlayType(String dateType, String playType) {
        // String switches compare case-sensitively and throw NullPointerException for a null
        // dateType; "r" ignores playType and always gives the LIVE_SIMPLEX code.
        switch (dateType) {
            case "r":
                return DataRegionTypeEnum.LIVE_SIMPLEX.getCode();
            case "t":
                switch (playType) {
                    case "single":
                        return DataRegionTypeEnum.TODAY_SIMPLEX.getCode();
                    case "mix":
                        return DataRegionTypeEnum.TODAY_MIX.getCode();
                    case "correct":
                        return DataRegionTypeEnum.TODAY_PD.getCode();
                    case "goals":
                        return DataRegionTypeEnum.TODAY_TOTAL_BALLS.getCode();
                    case "halfCorrect":
                        return DataRegionTypeEnum.TODAY_HPD.getCode();
                    case "hta":
                        return DataRegionTypeEnum.TODAY_HALF_FULL.getCode();
                }
            // An unmatched playType under "t" falls into this case, where the same words cannot
            // match either, so it ends at "??".
            case "f":
                switch (playType) {
                    case "single":
                        return DataRegionTypeEnum.MORNING_SIMPLEX.getCode();
                    case "mix":
                        return DataRegionTypeEnum.MORNING_MIX.getCode();
                    case "correct":
                        return DataRegionTypeEnum.MORNING_PD.getCode();
                    case "goals":
                        return DataRegionTypeEnum.MORNING_TOTAL_BALLS.getCode();
                    case "halfCorrect":
                        return DataRegionTypeEnum.MORNING_HPD.getCode();
                    case "hta":
                        return DataRegionTypeEnum.MORNING_HALF_FULL.getCode();
                }
        }
        return "??";
    }

    private static SportRegionEnum convertToSportRegionEnum(String region) {
        // Maps the letter to an enum, then looks that enum up again by its code through EnumTool.
        return EnumTool.enumOf(SportRegionEnum.class, convertRegionToEnum(region).getCode());
    }

    /**
     * Same letter mapping as convertRegionToEnum, but returns the region code, or an empty string
     * for any other letter.
     */
    private static String convertRegionToEnumType(String region) {
        if (region.equalsIgnoreCase("r")) {
            return SportRegionEnum.LIVE.getCode();
        } else if (region.equalsIgnoreCase("t")) {
            return SportRegionEnum.TODAY.getCode();
        } else if (region.equalsIgnoreCase("f")) {
            return SportRegionEnum.MORNING.getCode();
        } else {
            return "";
        }
    }

    private static SportRegionEnum convertRegionToEnum(String region) {
        // Letters are compared ignoring case, so "R" and "r" both give LIVE; a null region throws
        // NullPointerException.
        if (region.equalsIgnoreCase("r")) {
            return SportRegionEnum.LIVE;
        } else if (region.equalsIgnoreCase("t")) {
            return SportRegionEnum.TODAY;
        } else if (region.equalsIgnoreCase("f")) {
            return SportRegionEnum.MORNING;
        } else {
            return SportRegionEnum.INVALID;
        }
    }

    private static SportGameEnum convertToSportGameEnum(String ballType) {
        return EnumTool.enumOf(SportGameEnum.class, ballType);
    }

    private static DataRegionTypeEnum convertToDataRegionTypeEnum(SportRegionEnum sportRegionEnum, String gameType) {
        // LIVE accepts only "single"; TODAY and MORNING accept single, mix, correct, goals,
        // halfCorrect and hta. Any other word gives INVALID, and an INVALID region matches no case
        // and reaches the final return. A null region, or a null gameType with a valid region,
        // throws NullPointerException.
        switch (sportRegionEnum) {
            case LIVE:
                switch (gameType) {
                    case "single":
                        return DataRegionTypeEnum.LIVE_SIMPLEX;
                    default:
                        return DataRegionTypeEnum.INVALID;
                }
            case TODAY:
                switch (gameType) {
                    case "single":
                        return DataRegionTypeEnum.TODAY_SIMPLEX;
                    case "mix":
                        return DataRegionTypeEnum.TODAY_MIX;
                    case "correct":
                        return DataRegionTypeEnum.TODAY_PD;
                    case "goals":
                        return DataRegionTypeEnum.TODAY_TOTAL_BALLS;
                    case "halfCorrect":
                        return DataRegionTypeEnum.TODAY_HPD;
                    case "hta":
                        return DataRegionTypeEnum.TODAY_HALF_FULL;
                    default:
                        return DataRegionTypeEnum.INVALID;
                }
            case MORNING:
                switch (gameType) {
                    case "single":
                        return DataRegionTypeEnum.MORNING_SIMPLEX;
                    case "mix":
                        return DataRegionTypeEnum.MORNING_MIX;
                    case "correct":
                        return DataRegionTypeEnum.MORNING_PD;
                    case "goals":
                        return DataRegionTypeEnum.MORNING_TOTAL_BALLS;
                    case "halfCorrect":
                        return DataRegionTypeEnum.MORNING_HPD;
                    case "hta":
                        return DataRegionTypeEnum.MORNING_HALF_FULL;
                    default:
                        return DataRegionTypeEnum.INVALID;
                }
        }
        return DataRegionTypeEnum.INVALID;
    }
}
