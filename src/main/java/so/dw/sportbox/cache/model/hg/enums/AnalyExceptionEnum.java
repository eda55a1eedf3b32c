package so.dw.sportbox.cache.model.hg.enums;

/**
 * 解析异常类型
 */
public enum AnalyExceptionEnum {
}
