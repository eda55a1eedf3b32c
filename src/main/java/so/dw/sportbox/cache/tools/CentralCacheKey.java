package so.dw.sportbox.cache.tools;

/**
 * 集中缓存用的Key定义
 * <p/>
 */
public interface CentralCacheKey {

    // 赔率缓存开头
    String ODDS_KEY = "ODDS_KEY";

    // 数据缓存开头
    String DATA_KEY = "DATA_KEY";

    // 分页缓存开头
    String PAGE_KEY = "PAGE_KEY";

    // 联赛基本数据缓存开头
    String LEAGUE_ALL_KEY = "LEAGUE_ALL_KEY";
}
