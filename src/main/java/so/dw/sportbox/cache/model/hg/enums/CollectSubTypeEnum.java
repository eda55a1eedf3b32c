package so.dw.sportbox.cache.model.hg.enums;

/**
 * 采集类型
 */
public enum CollectSubTypeEnum {
}
