/*
 * Runs CentraCacheTool against a live Redis built by CacheExample.newCacheTool and flushes the
 * database before each test. The assertions pin down how each proxy's prefix is added to keys and
 * stripped from them. They also cover how patterns select and erase odds pages and how relation
 * sets and maps merge across calls. Header data is written to one of three rotating slots, and a
 * pointer key records which slot and time are current.
 */
package so.dw.sportbox.cache.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

import redis.clients.jedis.Jedis;
import so.dw.sportbox.cache.example.CacheExample;
import so.dw.sportbox.cache.model.hg.enums.SportRegionEnum;
import so.dw.sportbox.cache.model.hg.title.HeaderEnvelope;

public class CentraCacheToolTest {

    private CentraCacheTool tool;

    @Before
    public void setUp() {
        tool = CacheExample.newCacheTool();
        // Without this, keys left by an earlier test or run would change the results of keys,
        // getMaxPage and getValuesByPattern.
        tool.flushDB();
    }

    private static Set<String> set(String... values) {
        return new HashSet<String>(Arrays.asList(values));
    }

    private static Map<String, Serializable> odds(String key, Serializable value) {
        Map<String, Serializable> map = new HashMap<String, Serializable>();
        map.put(key, value);
        return map;
    }

    @Test
    public void storesAndReadsBackUnderEachProxysPrefix() {
        // cache, getT, get and hasKey without a proxy name use the ODDS proxy, so "k" lands at
        // "ODDS:k". The DATA_KEY or PAGE_KEY name must be given to read what cacheData or
        // cachePage wrote, which is why get("m") is null.
        tool.cache("k", "odds");
        tool.cacheData("k", "data");
        tool.cachePage("k", 5);
        tool.cacheData("m", odds("a", "1"));
        // The third argument replaces the proxy's default expiry, so this key's TTL is at most 7
        // while "ODDS:k" keeps the longer default.
        tool.cache("short", (Serializable) "x", 7);
        assertEquals("odds", tool.getT("k"));
        assertEquals("data", tool.getT("DATA_KEY", "k"));
        assertEquals(Integer.valueOf(5), tool.getT("PAGE_KEY", "k"));
        assertEquals(odds("a", "1"), tool.get("DATA_KEY", "m"));
        assertNull(tool.get("m"));
        // getValueActualKey takes the key with its prefix already on.
        assertEquals("odds", tool.getValueActualKey("ODDS:k"));
        assertTrue(tool.hasKey("k"));
        assertFalse(tool.hasKey("m"));
        try (Jedis jedis = new Jedis(System.getProperty("redis.host", "localhost"), Integer.getInteger("redis.port", 6379))) {
            long shortTtl = jedis.ttl("ODDS:short");
            assertTrue(shortTtl > 0 && shortTtl <= 7);
            assertTrue(jedis.ttl("ODDS:k") > 7 && jedis.ttl("ODDS:k") <= CacheExample.EXPIRE);
        }
    }

    @Test
    public void findsAndRemovesKeys() {
        // The assertions expect "A:3", which has one segment fewer, to be left out of keys("A:*"),
        // and the DATA copy of "A:1:0" to stay out of the ODDS lookup.
        tool.cache("A:1:0", "x");
        tool.cache("A:2:0", "y");
        tool.cache("A:3", "z");
        tool.cacheData("A:1:0", "d");
        assertEquals(set("ODDS:A:1:0", "ODDS:A:2:0"), tool.keys("A:*"));
        // With true, the same keys come back with the "ODDS:" prefix removed.
        assertEquals(set("A:1:0", "A:2:0"), tool.noPrefixKeys("A:*", true));
        // delete takes the full prefixed key and returns Redis's count of removed keys, here 1.
        assertEquals(Long.valueOf(1), tool.delete("ODDS:A:2:0"));
        // refresh("A") is expected to leave no ODDS keys at all, "A:3" included, while
        // "DATA:A:1:0" survives until refreshData names the DATA proxy.
        tool.refresh("A");
        assertTrue(tool.keys("ODDS_KEY", "*").isEmpty());
        assertEquals(set("DATA:A:1:0"), tool.keys("DATA_KEY", "A:*"));
        tool.refreshData("DATA_KEY", "A");
        assertTrue(tool.keys("DATA_KEY", "A:*").isEmpty());
    }

    @Test
    public void cacheEraseOKeepsTheNewestKeys() {
        for (String page : new String[]{"01", "02", "03"}) {
            tool.cache("E:" + page + ":0", page);
        }
        // Pages 01 to 03 are cached and the keep count is 2. cacheEraseO stores "E:04:0" and
        // leaves only the two newest keys, 03 and 04, so 01 and 02 are erased.
        tool.cacheEraseO("E:04:0", odds("o", "4"), "E:*", 2);
        assertEquals(set("ODDS:E:03:0", "ODDS:E:04:0"), tool.keys("E:*"));
        assertEquals(odds("o", "4"), tool.get("E:04:0"));
    }

    @Test
    public void cachesOddsResourceBehindItsPattern() {
        // The returned key is the pattern plus ":0", and both getKeyByPattern and getCacheOdds
        // find it from the pattern alone; a page never cached reads as null.
        String key = tool.cacheOddsResouce("FT:TODAY:TS:01", "s", odds("o", "1.95"));
        assertEquals("FT:TODAY:TS:01:0", key);
        assertEquals(key, tool.getKeyByPattern("FT:TODAY:TS:01"));
        assertEquals(odds("o", "1.95"), tool.getCacheOdds("FT:TODAY:TS:01"));
        assertNull(tool.getCacheOdds("FT:TODAY:TS:02"));
    }

    @Test
    public void cachesDatesRelationOncePerValue() {
        // Each date gets its own set under the pattern plus the date, e.g. "DT:FT:20261218";
        // caching m1 again adds no duplicate, and m2 joins the same set.
        tool.cacheDatesRelation("DT:FT", set("20261218", "20261219"), "m1");
        tool.cacheDatesRelation("DT:FT", set("20261218"), "m1");
        tool.cacheDatesRelation("DT:FT", set("20261218"), "m2");
        assertEquals(set("m1", "m2"), tool.getT("DT:FT:20261218"));
        assertEquals(set("m1"), tool.getT("DT:FT:20261219"));
    }

    @Test
    public void cachesLeagueRelationKeepingTheFirstLeagueKeys() {
        // The relation is one map under the pattern, from match to league set; the second call for
        // m1 keeps {L1} instead of replacing it or merging in L2.
        tool.cacheLeagueRelation("LP:FT", new HashSet<String>(set("L1")), "m1");
        tool.cacheLeagueRelation("LP:FT", new HashSet<String>(set("L2")), "m1");
        tool.cacheLeagueRelation("LP:FT", new HashSet<String>(set("L3")), "m2");
        Map<String, Serializable> relation = tool.getT("LP:FT");
        assertEquals(set("m1", "m2"), relation.keySet());
        assertEquals(set("L1"), relation.get("m1"));
    }

    @Test
    public void erasesPagesAboveMaxPageToTheCachedMaxPage() {
        for (int page = 1; page <= 5; page++) {
            // fillPage makes pages 01 to 05. With a null second argument each key is the bare
            // pattern, such as "ODDS:P:01", which "ODDS:P:0?" matches. The "s" call above gets a
            // ":0" ending instead.
            tool.cacheOddsResouce("P:" + CentraCacheTool.fillPage(page), null, odds("p", page));
        }
        tool.cachePage("P", 5);
        // The cached max page is 5 and the limit is 3, so pages 04 and 05 are erased; after
        // caching 3, the second call erases nothing.
        tool.eraseExcessPage(3, "P");
        assertEquals(set("ODDS:P:01", "ODDS:P:02", "ODDS:P:03"), tool.getCentralJedisProxy().getJedisClientProxy().keys("ODDS:P:0?"));
        tool.cachePage("P", 3);
        tool.eraseExcessPage(3, "P");
        assertEquals(3, tool.getCentralJedisProxy().getJedisClientProxy().keys("ODDS:P:0?").size());
    }

    @Test
    public void maxPageIsTheHighestCachedPage() {
        // With nothing cached the max page is 0; otherwise the highest page segment wins, whatever
        // the order pages were cached in.
        assertEquals(0, tool.getMaxPage("FT:TODAY:TS:*"));
        tool.cacheOddsResouce("FT:TODAY:TS:03", null, odds("p", 3));
        tool.cacheOddsResouce("FT:TODAY:TS:01", null, odds("p", 1));
        assertEquals(3, tool.getMaxPage("FT:TODAY:TS:*"));
    }

    @Test
    public void readsValuesByPattern() {
        tool.cache("V:1", "a");
        tool.cache("V:2", "b");
        tool.cacheData("V:3", "c");
        // Only ODDS values are read, so the DATA entry "c" is missing; the list order is not
        // asserted, hence the HashSet.
        List<String> values = tool.getValuesByPattern("V:*");
        assertEquals(set("a", "b"), new HashSet<String>(values));
    }

    private static Map<SportRegionEnum, HeaderEnvelope> headers() {
        return Collections.singletonMap(SportRegionEnum.TODAY, new HeaderEnvelope());
    }

    @Test
    public void cachesHeaderAndPointsAtIt() {
        // The pointer value is "H:<slot>:<time>" with slot 0, 1 or 2, and the header map is read
        // from its first three characters, "H:<slot>".
        tool.cacheHeader(headers(), "1000");
        String pointer = tool.getT(DataKeysTool.getHeaderKeyPoint());
        assertTrue(pointer, pointer.matches("H:[012]:1000"));
        assertEquals(set("TODAY"), tool.get(pointer.substring(0, 3)).keySet());
        // With 1000 stored, times 1000 and 1001 count as new and 0999 does not. A null pointer
        // makes any time new, and a given pointer "H:0:x" makes 0999 not new.
        assertTrue(tool.isNewHeader("1000"));
        assertTrue(tool.isNewHeader("1001"));
        assertFalse(tool.isNewHeader("0999"));
        assertTrue(tool.isNewHeader(null, "0999"));
        assertFalse(tool.isNewHeader("H:0:x", "0999"));
        // A header with an older time leaves the pointer where it was.
        tool.cacheHeader(headers(), "0999");
        assertEquals(pointer, tool.getT(DataKeysTool.getHeaderKeyPoint()));
    }

    @Test
    public void newHeaderNeverTakesTheSlotInUse() {
        tool.cacheHeader(headers(), "1000");
        String previous = tool.getT(DataKeysTool.getHeaderKeyPoint());
        // Each newer time moves the pointer to that time and to a slot other than the one just
        // pointed at, so the slot in use is never rewritten.
        for (int time = 1001; time < 1010; time++) {
            tool.cacheHeader(headers(), String.valueOf(time));
            String pointer = tool.getT(DataKeysTool.getHeaderKeyPoint());
            assertEquals(time, Integer.parseInt(pointer.split(":")[2]));
            assertNotEquals(previous.split(":")[1], pointer.split(":")[1]);
            previous = pointer;
        }
    }

    @Test
    public void cachesLeagueCacheKeysAsOneJoinedMember() {
        // The set is stored as one member joined with commas, "a,b" in TreeSet order; a missing
        // key gives an empty set, not null.
        tool.cacheLeagueCacheKey("LEAGUE:k", new TreeSet<String>(set("a", "b")));
        assertEquals(set("a,b"), tool.getLeagueCacheKey("LEAGUE:k"));
        assertTrue(tool.getLeagueCacheKey("LEAGUE:none").isEmpty());
    }

    @Test
    public void fillsPageToTwoCharacters() {
        assertEquals("07", CentraCacheTool.fillPage(7));
        // fillPage trims spaces and left-pads to two characters with zero; a longer number such as
        // 123 is kept whole.
        assertEquals("03", CentraCacheTool.fillPage(" 3 "));
        assertEquals("123", CentraCacheTool.fillPage(123));
    }

    @Test
    public void proxyLookupFailsWithoutMapOrName() {
        CentraCacheTool bare = new CentraCacheTool();
        try {
            // With no proxy map set, the lookup throws a RuntimeException whose message names
            // CentralJedisProxyMap; an unknown proxy name appears in the message instead.
            bare.getCentralJedisProxy();
            throw new AssertionError("no map set");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("CentralJedisProxyMap"));
        }
        try {
            tool.getCentralJedisProxy("NONE_KEY");
            throw new AssertionError("unknown proxy");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("NONE_KEY"));
        }
    }
}
