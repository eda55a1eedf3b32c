package so.dw.sportbox.cache.model.hg.data;

/**
 * 体育数据包的父类
 */
public class SportEnvelope {
}
