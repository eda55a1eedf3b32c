/*
 * Wraps several Redis connections, picked by role names such as ODDS_KEY, DATA_KEY, PAGE_KEY and
 * LEAGUE_ALL_KEY. It stores and reads Java-serialized values with expiry, lists and prunes keys by
 * pattern, and publishes sport header data. Every call gets its proxy from the map passed to
 * setCentralJedisProxyMap, so that map must be set first. Many calls add the proxy's key prefix,
 * while delete, setnx and getValueActualKey use the key as given. Writers that append to shared
 * sets and maps combine an in-process ReentrantLock, a Redis setnx lock key and a few timed
 * retries. Header data rotates among the slots in DataKeysTool.HSEQ: a new header is written to a
 * slot other than the one the pointer names, and the pointer moves to it unless the stored time is
 * newer.
 */
package so.dw.sportbox.cache.tools;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.StringUtils;
import org.soul.commons.cache.CacheKey;
import org.soul.commons.collections.CollectionQueryTool;
import org.soul.commons.collections.CollectionTool;
import org.soul.commons.lang.ArrayTool;
import org.soul.commons.lang.SerializationTool;
import org.soul.commons.lang.string.RandomStringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.query.sort.Direction;
import org.soul.commons.query.sort.Order;
import org.soul.model.sys.po.SysParam;

import redis.clients.util.SafeEncoder;

import so.dw.sportbox.cache.model.hg.enums.ProcessorParamEnum;
import so.dw.sportbox.cache.model.hg.enums.SportRegionEnum;
import so.dw.sportbox.cache.model.hg.title.HeaderEnvelope;

public class CentraCacheTool {

  private final static Log LOG = LogFactory.getLog(CentraCacheTool.class);

  /**
   * Serializes callers of cacheDatesRelation and cacheLeagueRelation within this instance only;
   * other processes are kept out by the Redis setnx lock keys those methods take.
   */
  private final Lock lock = new ReentrantLock();

  // 赔率通知超时
  private long countTimeout = System.currentTimeMillis();
  /**
   * Cached sum of the live validity and today-delay parameters read by getSysParam. A value of 0
   * means not loaded and forces a reload, so when both parameters are 0 or absent they are read
   * again on every call.
   */
  private int expireTimeout = 0;

  /**
   * Proxies by role name; getCentralJedisProxy throws until this map is set through
   * setCentralJedisProxyMap.
   */
  private Map<String, CentralJedisProxy> centralJedisProxyMap;

  /**
   * Source that randomSeq draws header slots from.
   */
  private Random random = new Random();

  /**
   * Default number of keys eraseCache keeps, counted from the top of a descending string sort.
   */
  private final static int DEFAULT_KEEP = 3;

  /**
   * Minimum count of colon-separated segments processKey accepts in a key; shorter keys are logged
   * and skipped.
   */
  private final static int ODDS_KEY_LENGTH = 7;

  /**
   * Index of the page segment in a colon-split key, used by getMaxPage; the retry loops also use
   * this value as their success marker, which works because it is above LOCK_COUNT.
   */
  private final static int DEFAULT_PAGE_SUBSCRIPT = 4;

  /**
   * Width that fillPage pads page numbers to.
   */
  private final static int PAGE_LENGTH = 2;

  /**
   * Retry count for the lock loops, and also the number of sequence values initSeq produces.
   */
  private final static int LOCK_COUNT = 3;

  /**
   * Milliseconds slept between lock retries.
   */
  private final static long LOCK_SLEEP = 100;


  public static String fillPage(int page) {
    return fillPage(String.valueOf(page));
  }

  /**
   * Left-pads the trimmed page with zeros to PAGE_LENGTH characters: 3 becomes 03, 12 stays 12 and
   * 123 is returned unchanged. For pages up to two digits this makes string order match numeric
   * order, which the string sort in getMaxPage needs. A null page throws NullPointerException from
   * trim.
   */
  public static String fillPage(String page) {
    page = page.trim();
    StringBuilder sb = new StringBuilder(PAGE_LENGTH);
    for (int i = page.length(); i < PAGE_LENGTH; i++) {
      sb.append("0");
    }
    sb.append(page);
    return sb.toString();
  }


  /**
   * The private Map overloads and the public Serializable overloads below all write through the
   * ODDS_KEY proxy; the expire variants fall back to the proxy default when expire is not
   * positive.
   */
  private void cache(String key, Map<String, Serializable> value, Integer expire) {
    cache("ODDS_KEY", key, value, expire);
  }

  private void cache(String key, Map<String, Serializable> value) {
    cache("ODDS_KEY", key, value);
  }


  public void cache(String key, Serializable value, Integer expire) {
    cache("ODDS_KEY", key, value, expire);
  }

  public void cache(String key, Serializable value) {
    cache("ODDS_KEY", key, value);
  }

  /**
   * Writes through the DATA_KEY proxy with that proxy's default expiry; cachePage does the same
   * with PAGE_KEY.
   */
  public void cacheData(String key, Serializable value) {
    cache("DATA_KEY", key, value);
  }

  public void cachePage(String key, Serializable value) {
    cache("PAGE_KEY", key, value);
  }

  public void cacheData(String key, Map<String, Serializable> value) {
    cache("DATA_KEY", key, value);
  }

  public void cacheEraseO(String key, Map<String, Serializable> value, String keyPattern) {
    cacheEraseO(key, value, keyPattern, DEFAULT_KEEP);
  }

  /**
   * Writes value under key, then lists the keys matching keyPattern and deletes all but the keep
   * greatest in descending string order. With four matches A<B<C<D and keep 3, only A is deleted.
   */
  public void cacheEraseO(String key, Map<String, Serializable> value, String keyPattern, int keep) {
    cache(key, value);
    Set<String> keys = keys(keyPattern);
    eraseCache(keys, keep);
  }

  /**
   * Wraps each key in a KeyBean built with ODDS_KEY_LENGTH.
   */
  private List<KeyBean> convertBean(Set<String> keys) {
    List<KeyBean> beans = new ArrayList<KeyBean>(keys.size());
    for (String key : keys) {
      beans.add(new KeyBean(key, ODDS_KEY_LENGTH));
    }
    return beans;
  }

  /**
   * Groups the beans by their seq property and sorts each group by time, descending. It keeps the
   * key of the first bean and deletes every other key in that group through the ODDS_KEY proxy.
   * The returned set holds one kept key per group, in group iteration order.
   */
  private Set<String> eraseBean(List<KeyBean> beans) {
    Map<String, List<KeyBean>> mGroup = CollectionTool.groupByProperty(beans, "seq", String.class);
    Set<String> keys = new LinkedHashSet<String>();
    for (String key : mGroup.keySet()) {
      List<KeyBean> keyBeans = mGroup.get(key);
      keyBeans = CollectionQueryTool.sort(keyBeans, new Order("time", Direction.DESC));
      keys.add(keyBeans.remove(0).getKey());
      for (KeyBean bean : keyBeans) {
        getCentralJedisProxy().getJedisClientProxy().del(bean.getKey());
      }
    }
    return keys;
  }


  /**
   * Stores value under keyPattern:0, then stores that key string itself under keyPattern, so the
   * keyPattern entry acts as a pointer that getCacheOdds follows. Example: keyPattern ODDS:FT
   * writes the map at ODDS:FT:0 and the string ODDS:FT:0 at ODDS:FT, each with the ODDS_KEY prefix
   * added.
   */
  public String cacheOddsResouce(String keyPattern, String suffixKey,
                                 Map<String, Serializable> value) {
    String pointPattern = keyPattern + ":" + "{0}";
    int seq = 0;
    String key = MessageFormat.format(pointPattern, seq);
    cache(key, value);
    cache(keyPattern, key);
    return key;
  }

  /**
   * Rereads the two parameters only when nothing is cached or more than 30000 ms have passed since
   * the last read; otherwise it returns the cached sum. A parameter counts as 0 when missing or
   * empty, and a non-numeric value throws NumberFormatException. Example: values 60 and 30 give 90
   * until the next reload.
   */
  private Integer getSysParam(String code) {
    long sysTime = System.currentTimeMillis();
    if (expireTimeout == 0 || (sysTime - countTimeout) > 1000 * 30) {
      SysParam sysTimeout = ParamTool.getDefaultSysParams(ProcessorParamEnum.SETTING_ODDS_VALID_TIME_LIVE).get(code);
      SysParam sysExtend = ParamTool.getDefaultSysParams(ProcessorParamEnum.SETTING_ODDS_VALID_TIME_TODAY_DELAY).get(code);
      Integer expire = sysTimeout == null ? 0 : sysTimeout.getParamValue().equals("") ? 0 : Integer.parseInt(sysTimeout.getParamValue());
      Integer extend = sysExtend == null ? 0 : sysExtend.getParamValue().equals("") ? 0 : Integer.parseInt(sysExtend.getParamValue());
      countTimeout = sysTime;
      expireTimeout = expire + extend;
    }
    return expireTimeout;
  }

  /**
   * For each date key, under the instance lock, tries setsnx up to LOCK_COUNT times with
   * LOCK_SLEEP between tries, and logs an error when every try fails. An exception, including an
   * interrupt during sleep, is logged and the loop moves on to the next key; the lock is released
   * per key in finally.
   */
  public void cacheDatesRelation(String keyPattern, Set<String> dateKeys, String value) {
    for (String key : dateKeys) {
      lock.lock();
      try {
        int c = 0;
        while (c < LOCK_COUNT) {
          boolean b = setsnx(keyPattern, key, value);
          if (b) {
            // 成功时置为超出重试次数的标记值以退出循环
            c = DEFAULT_PAGE_SUBSCRIPT;
          } else {
            c++;
            Thread.sleep(LOCK_SLEEP);
          }
        }
        if (c != DEFAULT_PAGE_SUBSCRIPT) {
          LOG.error("\u7f13\u5b58\u65e5\u671f\u4fe1\u606f\u8ffd\u52a0\u5931\u8d25:{0}={1}", keyPattern, value);
        }
      } catch (Exception e) {
        LOG.error(e, "\u7f13\u5b58\u65e5\u671f\u4fe1\u606f\u8ffd\u52a0\u5931\u8d25");
      } finally {
        lock.unlock();
      }
    }
  }

  /**
   * Takes the Redis lock key built by CacheKey from keyPattern, key and lock, then reads the
   * HashSet stored at the prefixed set key. It adds value, writes the set back and deletes the
   * lock key, which is set and deleted without the proxy prefix. Returns true if value was already
   * present, or if the set read back after the write holds more than one element. Returns false
   * when the lock is held elsewhere or the set read back has one element, and cacheDatesRelation
   * then retries.
   */
  public boolean setsnx(String keyPattern, String key, String value) {
    String nkey = CacheKey.getCacheKey(keyPattern, key);
    String lockKey = CacheKey.getCacheKey(keyPattern, key, "lock");
    boolean islock = setnx(lockKey, lockKey);
    if (islock) {
      HashSet<String> o = getT(nkey);
      if (o != null && o.contains(value)) {//已包含该值
        getCentralJedisProxy("ODDS_KEY").getJedisClientProxy().del(lockKey);
        return true;
      }
      if (o == null) o = new HashSet<String>();
      o.add(value);
      cache(nkey, o);
      getCentralJedisProxy("ODDS_KEY").getJedisClientProxy().del(lockKey);
      // Re-reads after releasing the lock so that the size check sees what is now stored.
      o = getT(nkey);
      if (o.size() > 1) {
        LOG.debug("\u7f13\u5b58\u65e5\u671f\u4fe1\u606f\u8ffd\u52a0\u6210\u529f:{0},o:{1}", nkey, o);
        return true;
      }
    }
    return false;
  }

  /**
   * Holds the instance lock across all attempts and calls setmnx up to LOCK_COUNT times with
   * LOCK_SLEEP between them. Failure after the last try, or any exception, is only logged.
   */
  public void cacheLeagueRelation(String keyPattern, HashSet<String> leagueKeys, String value) {
    lock.lock();
    int c = 0;
    try {
      while (c < LOCK_COUNT) {
        boolean b = setmnx(keyPattern, leagueKeys, value);
        if (b) {
          // 成功时置为超出重试次数的标记值以退出循环
          c = DEFAULT_PAGE_SUBSCRIPT;
        } else {
          c++;
          Thread.sleep(LOCK_SLEEP);
        }
      }
      if (c != DEFAULT_PAGE_SUBSCRIPT) {
        LOG.error("\u8054\u8d5b\u4fe1\u606f\u8ffd\u52a0\u5931\u8d25:{0}={1}", keyPattern, value);
      }
    } catch (Exception e) {
      LOG.error(e, "\u8054\u8d5b\u4fe1\u606f\u8ffd\u52a0\u5931\u8d25\u5f02\u5e38");
    } finally {
      lock.unlock();
    }
  }

  /**
   * Uses the same locking pattern as setsnx, but on a map stored at keyPattern, where value
   * becomes a map key whose entry is the leagueKeys set. An existing entry for value is left as it
   * is and counts as success. Otherwise success needs more than one entry in the map read back.
   */
  private boolean setmnx(String keyPattern, HashSet<String> leagueKeys, String value) {
    String lockKey = CacheKey.getCacheKey(keyPattern, "lock");
    boolean islock = setnx(lockKey, lockKey);
    if (islock) {
      Map<String, Serializable> o = getT(keyPattern);
      if (o != null && o.containsKey(value)) { //已包含该key
        getCentralJedisProxy("ODDS_KEY").getJedisClientProxy().del(lockKey);
        return true;
      }
      if (o == null) o = new HashMap<String, Serializable>();
      o.put(value, leagueKeys);
      cache(keyPattern, o);
      getCentralJedisProxy("ODDS_KEY").getJedisClientProxy().del(lockKey);
      o = getT(keyPattern);
      if (o.size() > 1) {
        LOG.debug("\u8ffd\u52a0\u6210\u529f:{0},o:{1}", keyPattern, o);
        return true;
      }
    }
    return false;
  }

  /**
   * Lock keys go through the ODDS_KEY proxy.
   */
  private boolean setnx(String lock, String value) {
    return setnx("ODDS_KEY", lock, value);
  }


  /**
   * Reads and deserializes the value at the prefixed key, or returns null when nothing is stored.
   * The cast to T is unchecked, so a wrong type fails at the caller's assignment.
   */
  public <T> T getKeyByPattern(String keyPattern) {
    String actualKey = getActualKey(keyPattern);
    byte[] o = getCentralJedisProxy("ODDS_KEY").getJedisClientProxy().get(SafeEncoder.encode(actualKey));
    if (o != null) {
      return (T) SerializationTool.deserialize(o);
    }
    return null;
  }


  /**
   * Follows the pointer written by cacheOddsResouce. It reads the key string at keyPattern and
   * lists the matching keys with the prefix stripped; a 0 is appended only if the key does not
   * already end in 0. It then reads the map at the first listed key, which get prefixes again.
   * Returns null when no pointer exists or no key matches, logging the latter case.
   */
  public Map<String, Serializable> getCacheOdds(String keyPattern) {
    String key = getKeyByPattern(keyPattern);
    if (key == null) return null;
    Set<String> keys = noPrefixKeys(key, false);
    if (keys != null && keys.size() > 0) {
      return get(keys.toArray(new String[0])[0]);
    }
    LOG.error("\u6ca1\u6709\u627e\u5230{0}\u7684\u7f13\u5b58\u4fe1\u606f", keyPattern);
    return null;
  }

  /**
   * Sorts keys in descending string order, keeps the first keep and deletes the rest by their full
   * names through the ODDS_KEY proxy; keep 0 deletes them all. The sort is by string, so :10 sorts
   * below :9 unless segments are padded to the same width.
   */
  private Set<String> eraseCache(Set<String> keys, int keep) {
    String[] _keys = sort(keys, true);
    Set<String> _skeys = new HashSet<String>();
    for (int i = 0; i < _keys.length; i++) {
      if (i < keep) {
        _skeys.add(_keys[i]);
      } else {
        getCentralJedisProxy("ODDS_KEY").getJedisClientProxy().del(_keys[i]);
      }
    }
    return _skeys;
  }

  private String[] sort(Set<String> keys, boolean desc) {
    return sort(keys.toArray(new String[0]), desc);
  }

  /**
   * Sorts the given array in place and returns that same array.
   */
  private String[] sort(String[] keys, boolean desc) {
    Arrays.sort(keys, (o1, o2) -> desc ? -o1.compareTo(o2) : o1.compareTo(o2));
    return keys;
  }


  //清除超过指定最大页码的数据
  public void eraseExcessPage(int maxPage, String keyPattern) {
    eraseExcessPage(maxPage, keyPattern, DEFAULT_PAGE_SUBSCRIPT);
  }

  //清除超过指定最大页码的数据
  public void eraseExcessPage(int maxPage, String keyPattern, int pageSubscript) {
    Integer cacheMaxPage = getT("PAGE_KEY", keyPattern);
    if (null != cacheMaxPage && cacheMaxPage > maxPage) {
      List<String> eraseKeys = new ArrayList<>();
      int difference = cacheMaxPage - maxPage;
      // The loop runs from maxPage + 1 through cacheMaxPage inclusive, so the page numbered maxPage
      // stays; with cacheMaxPage 5 and maxPage 3, pages 04 and 05 are removed.
      for (int i = 1; i <= difference; i++) {
        String keyPage = fillPage(maxPage + i);
        // delete takes the key as given, so the prefix is added here first.
        String oddsKey = getActualKey("ODDS_KEY", CacheKey.getCacheKey(keyPattern, keyPage));
        eraseKeys.add(oddsKey);
        delete(oddsKey);
      }
      LOG.debug("\u62b9\u9664\u9875\u7801\u6570\u636e,max:{0},key:{1}", maxPage, eraseKeys);
    }
  }


  public boolean isNewest(String pattern, String nkey) {
    return true;
  }

  /**
   * Builds keyPattern:{seq}:suffixKey, using the sequence that newestSeq picks from the keys
   * matching keyPattern.
   */
  private String newestKey(String keyPattern, String suffixKey) {
    String pattern = keyPattern + ":" + "{0}" + ":" + suffixKey;
    Set<String> keys = keys(keyPattern);
    int seq = newestSeq(keys);
    return MessageFormat.format(pattern, seq);
  }

  /**
   * Returns the strings 0 through LOCK_COUNT-1, that is 0, 1 and 2, as the candidate sequence
   * slots.
   */
  public List initSeq() {
    List<String> seqs = new ArrayList<String>();
    for (int i = 0; i < LOCK_COUNT; i++) {
      seqs.add(String.valueOf(i));
    }
    return seqs;
  }

  /**
   * Maps each key's last segment to the segment before it through processKey, then removes the
   * sequences in use from 0, 1 and 2 and returns the smallest free one. When all three are taken,
   * it returns the sequence paired with the smallest last segment in string order. Example: keys
   * using sequences 0 and 2 give 1; a null or empty key set gives 0.
   */
  private int newestSeq(Set<String> keys) {
    if (keys == null || keys.size() == 0) return 0;
    Map<String, String> map = processKey(keys, -1);
    List<String> seqs = initSeq();
    seqs.removeAll(map.values());
    if (seqs.size() == 0) {
      String[] _keys = sort(map.keySet(), false);
      String seq = map.get(_keys[0]);
      return Integer.parseInt(seq);
    }
    String[] _keys = sort(seqs.toArray(new String[0]), false);
    return Integer.parseInt(_keys[0]);
  }

  /**
   * Splits each key on colons and maps the segment at subscript to the one before it. With -1 the
   * index is set from the first key's last position and kept for the other keys, because subscript
   * is only replaced while it is -1. A later key with the same mapped segment overwrites the
   * earlier entry.
   */
  private Map<String, String> processKey(Set<String> keys, int subscript) {
    Map<String, String> map = new HashMap<String, String>();
    for (String key : keys) {
      String[] _keys = key.split(":");
      if (subscript == -1) subscript = _keys.length - 1;
      if (_keys.length < ODDS_KEY_LENGTH) {
        LOG.error("\u8d54\u7387KEY\u503c\u5206\u7ec4\u957f\u5ea6\u5c0f\u4e8e{0}", ODDS_KEY_LENGTH);
      } else if (_keys.length >= subscript) {
        map.put(_keys[subscript], _keys[subscript - 1]);
      } else {
        LOG.error("\u8d54\u7387KEY\u503c\u5206\u7ec4\u957f\u5ea6{0},\u6240\u53d6\u4e0b\u6807\u503c:{1}", _keys.length, subscript);
      }
    }
    return map;
  }

  /**
   * Sorts keys ascending, takes the smallest and parses its second-to-last colon segment as the
   * sequence; returns 0 when there are no keys.
   */
  private int seq(Set<String> keys) {
    if (keys == null || keys.size() == 0) return 0;
    String[] _keys = sort(keys, false);
    String[] _skeys = _keys[0].split(":");
    return Integer.parseInt(_skeys[_skeys.length - 2]);
  }

  /**
   * Adds the ODDS_KEY proxy's key prefix; getDataKey below adds the DATA_KEY prefix instead.
   */
  protected String getActualKey(String key) {
    return getActualKey("ODDS_KEY", key);
  }

  protected String getDataKey(String key) {
    return getActualKey("DATA_KEY", key);
  }

  public Map<String, Serializable> get(String key) {
    return mapByKey(key);
  }

  public <T> T getT(String key) {
    return getT("ODDS_KEY", key);
  }

  /**
   * Unlike getT, this does not add the prefix, so key must already be a full name, such as those
   * returned by keys or leagueKeys.
   */
  public <T> T getValueActualKey(String key) {
    return getValueActualKey("ODDS_KEY", key);
  }

  private Map<String, Serializable> mapByKey(String key) {
    return mapByKey("ODDS_KEY", key);
  }

  /**
   * Pattern-based through KEYS; see the two-argument form.
   */
  public boolean hasKey(String key) {
    return hasKey("ODDS_KEY", key);
  }

  /**
   * Adds :0 unless the pattern already ends in 0; see the two-argument form.
   */
  public Set<String> keys(String pattern) {
    return keys("ODDS_KEY", pattern);

  }

  public Set<String> noPrefixKeys(String pattern, boolean seperator) {
    return noPrefixKeys("ODDS_KEY", pattern, seperator);
  }

  public void flushDB() {
    flushDB("ODDS_KEY");
  }

  public void refresh(String key) {
    refresh("ODDS_KEY", key);
  }

  /**
   * Takes the segment at index 4 of each matching key, sorts these segments descending as strings
   * and parses the first one. Pages must therefore be zero-padded to the same width for the
   * largest to come first. Returns 0 when nothing matches; a key with fewer than five segments
   * throws ArrayIndexOutOfBoundsException.
   */
  public int getMaxPage(String keyPattern) {
    Set<String> keys = keys(keyPattern);
    List<String> list = new ArrayList<String>();
    for (String key : keys) {
      String _keys[] = key.split(":");
      list.add(_keys[DEFAULT_PAGE_SUBSCRIPT]);
    }
    if (list.size() == 0) return 0;
    String[] _sets = list.toArray(new String[0]);
    sort(_sets, true);
    return Integer.parseInt(_sets[0]);
  }


  /**
   * Lists the full key names matching pattern and reads each one without adding the prefix again,
   * because leagueKeys already returns prefixed names. Missing values appear as null entries.
   */
  public <T> List<T> getValuesByPattern(String pattern) {
    Set<String> keys = leagueKeys(pattern);
    List<T> results = new ArrayList<T>();
    for (String key : keys) {
      results.add(getValueActualKey(key));
    }
    return results;
  }

  /**
   * Unlike keys, this adds no :0 suffix, so the pattern is used exactly as given after the prefix.
   */
  private Set<String> leagueKeys(String pattern) {
    String actualKey = getActualKey("ODDS_KEY", pattern);
    return getCentralJedisProxy("ODDS_KEY").getJedisClientProxy().keys(SafeEncoder.encode(actualKey));
  }

  /**
   * Reads a full key name without adding the prefix; returns null when the value is empty or
   * absent.
   */
  private <T> T getValueLeagueKey(String key) {
    byte[] arr = getCentralJedisProxy("ODDS_KEY").getJedisClientProxy().get(SafeEncoder.encode(key));
    if (ArrayTool.isNotEmpty(arr)) {
      return (T) SerializationTool.deserialize(arr);
    }
    return null;
  }

  public Long delete(String key) {
    return delete("ODDS_KEY", key);
  }

  public Integer getExpire() {
    return getExpire("ODDS_KEY");
  }


  /**
   * Compares time against the header pointer currently stored through ODDS_KEY.
   */
  public boolean isNewHeader(String time) {
    String v = getT(DataKeysTool.getHeaderKeyPoint());
    return isNewHeader(v, time);
  }

  /**
   * Returns true when there is no pointer yet, or when its last colon segment is all digits and
   * not greater than time in string order. A non-numeric last segment is logged and gives false.
   * Example: a pointer ending 0930 with time 1000 gives true, but 930 against 1000 compares
   * greater, so the check follows numeric order only at equal width.
   */
  public boolean isNewHeader(String v, String time) {
    if (v != null && v.trim().length() != 0) {
      String[] values = v.split(":");
      if (values.length > 0) {
        if (values[values.length - 1].matches("\\d+")) {
          int c = values[values.length - 1].compareTo(time);
          if (c <= 0) {
            return true;
          }
        } else {
          LOG.error("\u8d5b\u4e8b\u6570\u91cf\u7f13\u5b58\u503c\u683c\u5f0f\u6709\u8bef,\u8bf7\u68c0\u67e5");
        }
      }
      return false;
    }

    return true;
  }

  /**
   * Re-keys the map by each region's code, then stores it as a header.
   */
  public void cacheHeader(Map<SportRegionEnum, HeaderEnvelope> values, String time) {

    Map<String, Serializable> map = new HashMap<String, Serializable>();
    for (SportRegionEnum regionEnum : values.keySet()) {
      map.put(regionEnum.getCode(), values.get(regionEnum));
    }
    cacheHeader0(map, time);
  }

  /**
   * Picks a free header slot through lock, retrying up to LOCK_COUNT times and keeping slots found
   * busy in filterSeq across tries. It writes values to that slot and deletes the slot lock. Then,
   * under a setnx lock on the slot key plus time, it moves the header pointer to that key if
   * isNewHeader allows. The random five-digit context tags this call's log lines; exceptions,
   * including interrupts, are only logged.
   */
  public void cacheHeader0(Map<String, Serializable> values, String time) {
    try {
      String context = RandomStringTool.randomNumeric(5);
      Set<String> filterSeq = new HashSet<String>();
      String key = null;
      int c = 0;
      while (c < LOCK_COUNT) {
        key = lock(filterSeq, DataKeysTool.HSEQ, context);
        if (key == null) {
          c++;
          Thread.sleep(LOCK_SLEEP);
          continue;
        } else {
          cache(key, values);
          String lock = getActualKey(CacheKey.getCacheKey(key, "lock"));
          delete(lock);
          LOG.debug("{0},\u5220\u9664\u9501:{1}\u6210\u529f", context, lock);
          break;
        }
      }
      if (key == null) {
        LOG.debug("{0}.\u8bbe\u7f6e\u7f13\u5b58\u8d5b\u4e8b\u5934\u4fe1\u606f\u4e0d\u6210\u529f", context);
        return;
      }

      String pkey = CacheKey.getCacheKey(key, time);
      // This loop makes LOCK_COUNT passes with a sleep after each, whether or not setnx succeeds,
      // so a successful call checks again and may rewrite the same pointer on later passes.
      c = 0;
      while (c < LOCK_COUNT) {
        boolean isok = setnx(pkey, pkey);
        if (isok) {
          String v = getT(DataKeysTool.getHeaderKeyPoint());
          if (isNewHeader(v, time)) {
            // The pointer value is the slot key plus time; isNewHeader and lock later split this
            // value on colons.
            cache(DataKeysTool.getHeaderKeyPoint(), pkey);
          }
          delete(pkey);
          LOG.debug("{0}\u8bbe\u7f6e\u7f13\u5b58\u8d5b\u4e8b\u5934\u6307\u9488\u6210\u529f", context);
        }
        c++;
        Thread.sleep(LOCK_SLEEP);
      }
    } catch (Exception e) {
      LOG.error(e, "\u7f13\u5b58\u8d5b\u4e8b\u5934\u4fe1\u606f");
    }
  }


  /**
   * Excludes the slot the current pointer names, chooses a random remaining slot and takes its
   * Redis lock key. A busy slot is added to filterSeq and another slot is tried recursively,
   * giving up with null once filterSeq is as large as hseq. Example: with three slots, one named
   * by the pointer and the other two locked, the call returns null.
   */
  private String lock(Set<String> filterSeq, String[] hseq, String context) {
    String v = getT(DataKeysTool.getHeaderKeyPoint());
    if (v != null) {
      // The pointer is H:{seq}:{time}, so the segment at index 1 is the seq currently in use;
      // adding it to filterSeq keeps the new header from overwriting the slot that readers are on.
      String vk = getValueBySplitKey(v, 1);
      if (vk != null && vk.trim().length() > 0) {
        filterSeq.add(vk);
      }
    }
    String seq = randomSeq(filterSeq, hseq);
    if (seq == null) return null;
    String key = DataKeysTool.getHeaderKey(seq);
    String lock = getActualKey(CacheKey.getCacheKey(key, "lock"));
    boolean isok = setnx(lock, lock);
    if (!isok) {
      LOG.debug("\u8bbe\u7f6e:{1},{0},\u5931\u8d25", context, lock);
      filterSeq.add(seq);
      if (filterSeq.size() >= hseq.length) return null;
      return lock(filterSeq, hseq, context);
    }
    LOG.debug("\u8bbe\u7f6e:{1},{0},\u6210\u529f", context, lock);
    return key;
  }

  /**
   * Draws uniformly from seqs and draws again while the result is excluded; returns null when
   * noSeq has at least as many entries as seqs. That check compares sizes only, so noSeq is
   * expected to hold values taken from seqs.
   */
  private String randomSeq(Set<String> noSeq, String[] seqs) {
    int len = seqs.length;
    String v = seqs[random.nextInt(len)];
    if (noSeq.size() >= seqs.length) return null;
    if (noSeq.contains(v)) return randomSeq(noSeq, seqs);
    else return v;
  }

  /**
   * Returns the segment at index suffix of the colon-split key, or logs and returns null when
   * there are too few segments.
   */
  private String getValueBySplitKey(String key, int suffix) {
    String v[] = key.split(":");
    if (v.length > suffix)
      return v[suffix];
    else
      LOG.error("\u5206\u9694key\u6210\u6570\u7ec4\u957f\u5ea6\u6709\u95ee\u9898.");
    return null;
  }

  public void setCentralJedisProxyMap(Map<String, CentralJedisProxy> centralJedisProxyMap) {
    this.centralJedisProxyMap = centralJedisProxyMap;
  }

  public CentralJedisProxy getCentralJedisProxy() {
    return getCentralJedisProxy("ODDS_KEY");
  }

  /**
   * Logs and throws RuntimeException when no map has been set or when proxyKey has no entry, so
   * every cache call fails at once on missing configuration.
   */
  public CentralJedisProxy getCentralJedisProxy(String proxyKey) {
    if (centralJedisProxyMap == null) {
      LOG.error("\u672a\u8bbe\u7f6eCentralJedisProxyMap.");
      throw new RuntimeException("\u672a\u8bbe\u7f6eCentralJedisProxyMap.");
    }
    if (!centralJedisProxyMap.containsKey(proxyKey)) {
      LOG.error("\u672a\u8bbe\u7f6e{0}'s CentralJedisProxy", proxyKey);
      throw new RuntimeException("\u672a\u8bbe\u7f6e" + proxyKey + "'s CentralJedisProxy.");
    }
    return centralJedisProxyMap.get(proxyKey);
  }

  /**
   * Serializes the map with Java serialization and writes it with setex. An expire above 0
   * overrides the proxy default, and a null expire throws on unboxing. A null value writes
   * nothing. The cast requires the runtime map to be Serializable, as HashMap is.
   */
  private void cache(String proxyKey, String key, Map<String, Serializable> value, Integer expire) {
    if (value == null) {
      return;
    }
    String actualKey = getActualKey(proxyKey, key);
    byte[] kBytes = SafeEncoder.encode(actualKey);
    Integer seconds = expire > 0 ? expire : getExpire(proxyKey);
    String returnVal = getCentralJedisProxy(proxyKey).getJedisClientProxy().setex(kBytes, seconds, SerializationTool.serialize((Serializable) value));
    LOG.warn("cache key:[ {0} ] map is {1}, expire is {3} seconds, return value:{2},", actualKey, value.size(), returnVal, seconds);
  }

  private void cache(String proxyKey, String key, Map<String, Serializable> value) {
    if (value == null) {
      return;
    }
    String actualKey = getActualKey(proxyKey, key);
    byte[] kBytes = SafeEncoder.encode(actualKey);
    Integer seconds = getExpire(proxyKey);
    String returnVal = getCentralJedisProxy(proxyKey).getJedisClientProxy().setex(kBytes, seconds, SerializationTool.serialize((Serializable) value));
    LOG.warn("cache key:[ {0} ] map is {1}, expire is {3} seconds, return value:{2},", actualKey, value.size(), returnVal, seconds);
  }

  /**
   * Same rules as the Map form: a positive expire wins over the proxy default, and a null value is
   * skipped.
   */
  public void cache(String proxyKey, String key, Serializable value, Integer expire) {
    if (value == null) {
      return;
    }
    String actualKey = getActualKey(proxyKey, key);
    byte[] kBytes = SafeEncoder.encode(actualKey);
    Integer seconds = expire > 0 ? expire : getExpire(proxyKey);
    String returnVal = getCentralJedisProxy(proxyKey).getJedisClientProxy().setex(kBytes, seconds, SerializationTool.serialize(value));
    LOG.warn("cache key:[ {0} ] is {1}, expire is {3} seconds, return value:{2},", actualKey, "Serializable", returnVal, seconds);
  }

  public void cache(String proxyKey, String key, Serializable value) {
    if (value == null) {
      return;
    }
    String actualKey = getActualKey(proxyKey, key);
    byte[] kBytes = SafeEncoder.encode(actualKey);
    Integer seconds = getExpire(proxyKey);
    String returnVal = getCentralJedisProxy(proxyKey).getJedisClientProxy().setex(kBytes, seconds, SerializationTool.serialize(value));
    LOG.warn("cache key:[ {0} ] is {1}, expire is {3} seconds, return value:{2},", actualKey, "Serializable", returnVal, seconds);
  }


  /**
   * Default expiry configured on the proxy, used whenever no positive expire is passed.
   */
  public Integer getExpire(String proxyKey) {
    return getCentralJedisProxy(proxyKey).getExpire();
  }


  /**
   * Errors are logged, not thrown.
   */
  public void flushDB(String proxyKey) {
    try {
      getCentralJedisProxy(proxyKey).getJedisClientProxy().flushDB();
    } catch (Exception e) {
      LOG.error(e);
    }
  }


  /**
   * Deletes every key matching key:*. The pattern gets the ODDS_KEY prefix even when proxyKey
   * names another proxy, while the scan and the deletes run on proxyKey's connection.
   */
  public void refresh(String proxyKey, String key) {
    String keyPattern = getActualKey(key);
    keyPattern = CacheKey.getCacheKey(keyPattern, "*");
    Set<String> keys = getCentralJedisProxy(proxyKey).getJedisClientProxy().keys(keyPattern);
    for (String _key : keys) {
      getCentralJedisProxy(proxyKey).getJedisClientProxy().del(_key);
    }
  }

  /**
   * Same as refresh, but builds the pattern with the DATA_KEY prefix.
   */
  public void refreshData(String proxyKey, String key) {
    String keyPattern = getDataKey(key);
    keyPattern = CacheKey.getCacheKey(keyPattern, "*");
    Set<String> keys = getCentralJedisProxy(proxyKey).getJedisClientProxy().keys(keyPattern);
    for (String _key : keys) {
      getCentralJedisProxy(proxyKey).getJedisClientProxy().del(_key);
    }
  }

  /**
   * Deletes key exactly as given, without adding a prefix.
   */
  public Long delete(String proxyKey, String key) {
    return getCentralJedisProxy(proxyKey).getJedisClientProxy().del(key);
  }

  /**
   * Appends :0 to pattern unless it already ends with 0, then adds the prefix and runs a KEYS
   * match; the returned names keep the prefix. Example: ODDS:FT becomes ODDS:FT:0, while
   * ODDS:FT:10 is used as it is.
   */
  public Set<String> keys(String proxyKey, String pattern) {
    if (!pattern.endsWith("0")) {
      pattern = pattern + ":" + "0";
    }
    String actualKey = getActualKey(proxyKey, pattern);
    return getCentralJedisProxy(proxyKey).getJedisClientProxy().keys(SafeEncoder.encode(actualKey));
  }

  /**
   * Works like keys, but seperator false appends 0 with no colon, and the proxy prefix is stripped
   * from each result. replaceFirst reads the prefix as a regular expression, so the stripping is
   * literal only for prefixes without regex metacharacters.
   */
  public Set<String> noPrefixKeys(String proxyKey, String pattern, boolean seperator) {
    if (!pattern.endsWith("0")) {
      if (seperator) {
        pattern = pattern + ":" + "0";
      } else {
        pattern = pattern + "0";
      }
    }
    String actualKey = getActualKey(proxyKey, pattern);
    Set<String> keys = getCentralJedisProxy(proxyKey).getJedisClientProxy().keys(SafeEncoder.encode(actualKey));
    if (keys == null)
      return null;
    Set<String> _keys = new LinkedHashSet<String>();
    for (String key : keys) {
      _keys.add(key.replaceFirst(getCentralJedisProxy(proxyKey).getKeyPrefix(), ""));
    }
    return _keys;
  }

  /**
   * Reads at the prefixed key; the cast to T is unchecked.
   */
  public <T> T getT(String proxyKey, String key) {
    byte[] arr = getCentralJedisProxy(proxyKey).getJedisClientProxy().get(SafeEncoder.encode(getActualKey(proxyKey, key)));
    if (ArrayTool.isNotEmpty(arr)) {
      return (T) SerializationTool.deserialize(arr);
    }
    return null;
  }

  public <T> T getValueActualKey(String proxyKey, String key) {//可能会出现类型转换异常
    byte[] arr = getCentralJedisProxy(proxyKey).getJedisClientProxy().get(SafeEncoder.encode(key));
    if (ArrayTool.isNotEmpty(arr)) {
      return (T) SerializationTool.deserialize(arr);
    }
    return null;
  }

  /**
   * Returns null when nothing is stored; a stored value that is not a Map throws
   * ClassCastException.
   */
  private Map<String, Serializable> mapByKey(String proxyKey, String key) {
    Map<String, Serializable> bMap = null;
    byte[] arr = getCentralJedisProxy(proxyKey).getJedisClientProxy().get(SafeEncoder.encode(getActualKey(proxyKey, key)));
    if (ArrayTool.isNotEmpty(arr)) {
      bMap = (Map<String, Serializable>) SerializationTool.deserialize(arr);
    }
    return bMap;
  }

  /**
   * Uses KEYS with the prefixed key as the pattern, so wildcard characters in key make this true
   * when any matching key exists.
   */
  public boolean hasKey(String proxyKey, String key) {
    Set<String> keyset = getCentralJedisProxy(proxyKey).getJedisClientProxy().keys(SafeEncoder.encode(getActualKey(proxyKey, key)));
    if (keyset != null && keyset.size() != 0) {
      return true;
    }
    return false;
  }

  protected String getActualKey(String proxyKey, String key) {
    return getCentralJedisProxy(proxyKey).getKeyPrefix() + key;
  }

  public Map<String, Serializable> get(String proxyKey, String key) {
    return mapByKey(proxyKey, key);
  }

  /**
   * A non-null reply from the proxy's setnx counts as the lock being acquired; the key is used
   * without the prefix.
   */
  private boolean setnx(String proxyKey, String lock, String value) {
    return getCentralJedisProxy(proxyKey).getJedisClientProxy().setnx(lock, -1, value) != null;
  }


  /**
   * 取联赛下含所有盘口key
   */
  public Set<String> getLeagueCacheKey(String key) {
    // Each member is one comma-joined string as written by cacheLeagueCacheKey, not a single key.
    String league = getActualKey("LEAGUE_ALL_KEY", key);
    return getCentralJedisProxy("LEAGUE_ALL_KEY").getJedisClientProxy().smembers(league);
  }

  /**
   * 保存联赛的所有缓存KEY
   */
  public void cacheLeagueCacheKey(String key, Set<String> leagueCacheKey) {
    // Joins the whole set into one comma-separated string and adds it as a single member, so {a,
    // b} becomes the member a,b. The join follows the set's iteration order, so the same keys in a
    // different order add a separate member.
    String leagueCacheKeyStr = StringUtils.join(leagueCacheKey.toArray(), ",");
    getCentralJedisProxy("LEAGUE_ALL_KEY").getJedisClientProxy().sadd(getActualKey("LEAGUE_ALL_KEY", key), leagueCacheKeyStr);
  }
}
