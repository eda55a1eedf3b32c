/*
 * Checks how getDefaultSysParams reads params from CacheTool under keys built by cacheKey. The
 * params put under cacheKey(0, LIVE) are the very object returned for TODAY. LIVE_DELAY, put only
 * under cacheKey(1, ...), reads as null.
 */
package so.dw.sportbox.cache.tools;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.soul.commons.cache.CacheTool;
import org.soul.model.sys.po.SysParam;

import so.dw.sportbox.cache.model.hg.enums.ProcessorParamEnum;

public class ParamToolTest {

    @Test
    public void readsTheBossSiteParamsSharedByType() {
        Map<String, SysParam> params = new HashMap<String, SysParam>();
        params.put("1", new SysParam());
        CacheTool.put(ParamTool.cacheKey(0, ProcessorParamEnum.SETTING_ODDS_VALID_TIME_LIVE), params);
        CacheTool.put(ParamTool.cacheKey(1, ProcessorParamEnum.SETTING_ODDS_VALID_TIME_LIVE_DELAY), params);
        assertSame(params, ParamTool.getDefaultSysParams(ProcessorParamEnum.SETTING_ODDS_VALID_TIME_TODAY));
        assertNull(ParamTool.getDefaultSysParams(ProcessorParamEnum.SETTING_ODDS_VALID_TIME_LIVE_DELAY));
    }
}
