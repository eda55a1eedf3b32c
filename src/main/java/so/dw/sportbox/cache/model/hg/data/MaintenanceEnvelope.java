package so.dw.sportbox.cache.model.hg.data;

/**
 * 维护中赛事对象
 */
public class MaintenanceEnvelope {
}
