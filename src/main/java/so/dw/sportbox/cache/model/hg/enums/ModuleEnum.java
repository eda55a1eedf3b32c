/*
 * Declares the system modules as IModule constants, each with a code, a display text and an
 * optional parent module.
 */
package so.dw.sportbox.cache.model.hg.enums;

import org.soul.commons.support.IModule;

/**
 * 系统模块定义,及模块树形结构关系
 */
public enum ModuleEnum implements IModule {

    MASTER_SETTING("setting", "系统设置");
    /**
     * Stays null for constants built with the two-argument constructor, as MASTER_SETTING is,
     * which marks a root module.
     */
    private IModule parent;
    private String code;
    private String trans;

    ModuleEnum(String code, String name) {
        this.code = code;
        this.trans = name;
    }

    ModuleEnum(IModule parent, String code, String trans) {
        this.code = code;
        this.trans = trans;
        this.parent = parent;
    }

    public String getCode() {
        return code;
    }

    public String getTrans() {
        return trans;
    }

    public IModule getParent() {
        return parent;
    }
}
