/*
 * Each method borrows one connection from the pool, runs one Redis command and hands the
 * connection back through try-with-resources, even when the command throws. No connection is held
 * between calls, so several proxies can share one pool, as CacheExample does.
 */
package so.dw.sportbox.cache.tools;

import java.util.LinkedHashSet;
import java.util.Set;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.util.SafeEncoder;

/**
 * Redis客户端代理：每次调用从连接池取连接执行一条命令
 */
public class JedisClientProxy {

    private final JedisPool jedisPool;

    public JedisClientProxy(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }

    public Long del(String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.del(key);
        }
    }

    public byte[] get(byte[] key) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.get(key);
        }
    }

    /**
     * Each binary key is turned into a String with SafeEncoder, which uses UTF-8, and the
     * LinkedHashSet keeps the order Redis returned.
     */
    public Set<String> keys(byte[] pattern) {
        try (Jedis jedis = jedisPool.getResource()) {
            Set<String> keys = new LinkedHashSet<String>();
            for (byte[] key : jedis.keys(pattern)) {
                keys.add(SafeEncoder.encode(key));
            }
            return keys;
        }
    }

    public Set<String> keys(String pattern) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.keys(pattern);
        }
    }

    /**
     * Redis rejects a SETEX with zero or negative seconds as an invalid expire time, so callers
     * need seconds above zero.
     */
    public String setex(byte[] key, int seconds, byte[] value) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.setex(key, seconds, value);
        }
    }

    /**
     * SET NX, with an expiry only when seconds > 0: not null only when the key was set.
     */
    public String setnx(String key, int seconds, String value) {
        try (Jedis jedis = jedisPool.getResource()) {
            return seconds > 0 ? jedis.set(key, value, "NX", "EX", seconds) : jedis.set(key, value, "NX");
        }
    }

    /**
     * FLUSHDB empties the whole selected database, so keys under every prefix go at once.
     */
    public String flushDB() {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.flushDB();
        }
    }

    public Set<String> smembers(String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.smembers(key);
        }
    }

    /**
     * Redis replies 1 when the member was new and 0 when it was already in the set.
     */
    public Long sadd(String key, String member) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.sadd(key, member);
        }
    }
}
