/*
 * Reads system parameter maps from the central cache under keys built from site id, module code
 * and parameter type, with a helper for the boss site.
 */
package so.dw.sportbox.cache.tools;

import java.util.Map;

import org.soul.commons.cache.CacheKey;
import org.soul.commons.cache.CacheTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.param.IParamEnum;
import org.soul.model.sys.po.SysParam;

public class ParamTool {


    private static final Log LOG = LogFactory.getLog(ParamTool.class);
    // boss参数站点
    private static final Integer BOSS_SITE_ID = 0;

    /**
     * 系统参数key
     *
     * @param siteId
     * @param paramEnum
     * @return
     */
    public static String cacheKey(Integer siteId, IParamEnum paramEnum) {
        // The enum's own code is not part of the key, so every constant with the same module and
        // type reads the same map.
        return CacheKey.getCacheKey("PARAMS", String.valueOf(siteId), paramEnum.getModule().getCode(),
                paramEnum.getType());
    }

    /**
     * 获取boss系统参数
     *
     * @param paramEnum
     * @return
     */
    @SuppressWarnings("unchecked")
    public static Map<String, SysParam> getDefaultSysParams(IParamEnum paramEnum) {
        Map<String, SysParam> params = CacheTool.get(cacheKey(BOSS_SITE_ID, paramEnum));
        // A missing or empty map is only logged at debug level and then returned as it is, so
        // callers must handle null.
        if (params == null || params.isEmpty()) {
            LOG.debug("Site 获取SysParam缓存为空{0},siteId{1}", paramEnum, BOSS_SITE_ID);
        }
        return params;
    }
}
