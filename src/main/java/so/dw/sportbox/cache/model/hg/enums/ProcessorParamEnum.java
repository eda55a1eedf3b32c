/*
 * Names the odds-validity settings under the MASTER_SETTING module, where type selects a parameter
 * group and code picks an entry within it.
 */
package so.dw.sportbox.cache.model.hg.enums;

import org.soul.commons.param.IParamEnum;
import org.soul.commons.support.IModule;

/**
 * 系统通用参数范围
 */
public enum ProcessorParamEnum implements IParamEnum {
    /**
     * The three odds_valid_time constants share module and type and differ only in code, so
     * ParamTool.cacheKey, which uses the module code and the type, gives them one cache key; the
     * _DELAY constants form a second group.
     */
    SETTING_ODDS_VALID_TIME_LIVE(ModuleEnum.MASTER_SETTING, "odds_valid_time", "1"),
    SETTING_ODDS_VALID_TIME_TODAY(ModuleEnum.MASTER_SETTING, "odds_valid_time", "0"),
    SETTING_ODDS_VALID_TIME_FUTURE(ModuleEnum.MASTER_SETTING, "odds_valid_time", "2"),
    SETTING_ODDS_VALID_TIME_TODAY_DELAY(ModuleEnum.MASTER_SETTING, "odds_valid_time_delay", "0"),
    SETTING_ODDS_VALID_TIME_LIVE_DELAY(ModuleEnum.MASTER_SETTING, "odds_valid_time_delay", "1"),
    SETTING_ODDS_VALID_TIME_FUTURE_DELAY(ModuleEnum.MASTER_SETTING, "odds_valid_time_delay", "2");

    private IModule module;
    private String type;
    private String code;

    ProcessorParamEnum(IModule module, String type, String code) {
        this.module = module;
        this.type = type;
        this.code = code;
    }

    public IModule getModule() {
        return module;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
