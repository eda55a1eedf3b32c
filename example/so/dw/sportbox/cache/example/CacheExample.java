/*
 * Builds a cache tool whose four named proxies share one Redis pool. It then stores a single
 * football result as page 1 of today's simplex odds and caches a header map. Each value is read
 * back and printed. The envelope's fields must be set before DataKeysTool derives keys from it,
 * and setFormatResult must run before getFormatResult is stored. CentraCacheToolTest builds its
 * tool through newCacheTool as well.
 */
package so.dw.sportbox.cache.example;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import redis.clients.jedis.JedisPool;
import so.dw.sportbox.cache.model.hg.data.DataEnvelope;
import so.dw.sportbox.cache.model.hg.data.football.FootballResult;
import so.dw.sportbox.cache.model.hg.data.param.TimeEnvelope;
import so.dw.sportbox.cache.model.hg.enums.DataRegionTypeEnum;
import so.dw.sportbox.cache.model.hg.enums.SportRegionEnum;
import so.dw.sportbox.cache.model.hg.title.HeaderEnvelope;
import so.dw.sportbox.cache.tools.CentraCacheTool;
import so.dw.sportbox.cache.tools.CentralCacheKey;
import so.dw.sportbox.cache.tools.CentralJedisProxy;
import so.dw.sportbox.cache.tools.DataKeysTool;
import so.dw.sportbox.cache.tools.JedisClientProxy;
import so.dw.sportbox.model.common.enums.SportGameEnum;

/**
 * Caches one page of football odds and the headers in Redis, reads them back and prints them.
 * The Redis server is taken from the system properties redis.host and redis.port (default
 * localhost:6379).
 */
public class CacheExample {

    /**
     * Default expiry in seconds for every proxy; the tool tests expect an entry cached without its
     * own time to have a TTL above 7 and at most this value.
     */
    public static final int EXPIRE = 600;

    /**
     * A CentraCacheTool with the four proxies of CentralCacheKey, each with its own key prefix.
     */
    public static CentraCacheTool newCacheTool() {
        // All four JedisClientProxy instances share this one pool, so every prefix lives in the
        // same Redis database; a redis.port that is not a number makes parseInt throw
        // NumberFormatException.
        JedisPool pool = new JedisPool(System.getProperty("redis.host", "localhost"),
                Integer.parseInt(System.getProperty("redis.port", "6379")));
        Map<String, CentralJedisProxy> proxies = new HashMap<String, CentralJedisProxy>();
        // Each row pairs the name a proxy is looked up by with the prefix put before its keys; the
        // tests expect cache("k", ...) on the ODDS_KEY proxy to be readable at "ODDS:k".
        String[][] names = {{CentralCacheKey.ODDS_KEY, "ODDS:"}, {CentralCacheKey.DATA_KEY, "DATA:"},
                {CentralCacheKey.PAGE_KEY, "PAGE:"}, {CentralCacheKey.LEAGUE_ALL_KEY, "LEAGUE:"}};
        for (String[] name : names) {
            CentralJedisProxy proxy = new CentralJedisProxy();
            proxy.setJedisClientProxy(new JedisClientProxy(pool));
            proxy.setExpire(EXPIRE);
            proxy.setKeyPrefix(name[1]);
            // A HashMap, so a repeated name would replace the proxy put earlier.
            proxies.put(name[0], proxy);
        }
        CentraCacheTool tool = new CentraCacheTool();
        tool.setCentralJedisProxyMap(proxies);
        return tool;
    }

    public static void main(String[] args) {
        CentraCacheTool tool = newCacheTool();

        DataEnvelope<FootballResult> envelope = new DataEnvelope<FootballResult>();
        envelope.setSportGameEnum(SportGameEnum.FOOTBALL);
        envelope.setSportRegionEnum(SportRegionEnum.TODAY);
        envelope.setDataRegionTypeEnum(DataRegionTypeEnum.TODAY_SIMPLEX);
        // Page 1 becomes "01" in the odds key pattern, as DataKeysToolTest shows page 7 turning
        // into "07".
        envelope.setPage(1);
        TimeEnvelope timeEnvelope = new TimeEnvelope();
        // The end time is both the last segment of the odds key and the header time passed to
        // cacheHeader below.
        timeEnvelope.setEndCollectTime(System.currentTimeMillis());
        envelope.setTimeEnvelope(timeEnvelope);

        FootballResult result = new FootballResult();
        result.setHr_h("1");
        result.setHr_c("0");
        result.setFull_h("2");
        result.setFull_c("1");
        // Joins the half-time and full-time scores into the stored string; ResultFormatTest shows
        // these values giving "1-0-2-1".
        result.setFormatResult();
        envelope.getData().add(result);

        // The pattern is "FT:TODAY:TS:01" with no time segment, so getCacheOdds can find the entry
        // from the pattern alone.
        String keyPattern = DataKeysTool.generateOddsKeyPattern(envelope);
        Map<String, Serializable> odds = new HashMap<String, Serializable>();
        odds.put(DataKeysTool.generateOddsKey(envelope), result.getFormatResult());
        String oddsKey = tool.cacheOddsResouce(keyPattern, null, odds);
        System.out.println("odds " + oddsKey + " = " + tool.getCacheOdds(keyPattern));

        envelope.getHeaders().put(SportRegionEnum.TODAY, new HeaderEnvelope());
        tool.cacheHeader(envelope.getHeaders(), String.valueOf(timeEnvelope.getEndCollectTime()));
        // The pointer key holds the key of the header slot just written, of the form
        // "H:<slot>:<time>".
        String pointer = tool.getT(DataKeysTool.getHeaderKeyPoint());
        System.out.println("header pointer " + DataKeysTool.getHeaderKeyPoint() + " = " + pointer);
    }
}
