package so.dw.sportbox.cache.tools;

/**
 * 集中缓存的一个命名代理：Redis客户端、默认过期秒数及Key前缀
 * <p/>
 * The prefix is one key segment with its separator, for example "ODDS:".
 */
public class CentralJedisProxy {

    private JedisClientProxy jedisClientProxy;

    /**
     * Default expiry of this proxy's entries, in seconds.
     */
    private Integer expire;

    private String keyPrefix;

    public JedisClientProxy getJedisClientProxy() {
        return jedisClientProxy;
    }

    public void setJedisClientProxy(JedisClientProxy jedisClientProxy) {
        this.jedisClientProxy = jedisClientProxy;
    }

    public Integer getExpire() {
        return expire;
    }

    public void setExpire(Integer expire) {
        this.expire = expire;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    public void setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }
}
