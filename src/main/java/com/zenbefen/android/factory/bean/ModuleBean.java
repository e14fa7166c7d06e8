/*
 * Holds one service of a group on the services screen as string fields: its ids, name, type,
 * outlink, three icons and several flags. The flags and the second and third icons have setters
 * only, so nothing in this class reads them back.
 */
package com.zenbefen.android.factory.bean;

/**
 * A service: the module it opens, its name, icons and outlink.
 */
public class ModuleBean {
    private String id;
    private String name;
    private String module_id;
    private String type;
    private String outlink;
    /**
     * The flags are kept as text, not booleans, and nothing here parses them.
     */
    private String is_new_module;
    private String is_open;
    private String is_space;
    private String force;
    /**
     * Only icon has a getter; icon1 and icon2 can be set but not read through this class.
     */
    private String icon;
    private String icon1;
    private String icon2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * When non-empty, Go2Util.goTo opens this link instead of the module route.
     */
    public String getOutlink() {
        return outlink;
    }

    public void setOutlink(String outlink) {
        this.outlink = outlink;
    }

    public void setIs_new_module(String is_new_module) {
        this.is_new_module = is_new_module;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public void setIs_space(String is_space) {
        this.is_space = is_space;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }
}
