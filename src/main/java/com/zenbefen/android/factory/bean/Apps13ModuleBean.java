/*
 * A plain record of a recently used service, stored as a FinalDb row, with the module id, name,
 * icon, outlink and type copied from a service.
 */
package com.zenbefen.android.factory.bean;

/**
 * A recently used service, one FinalDb row.
 */
public class Apps13ModuleBean {
    /**
     * The row id; this class has no getter or setter for it.
     */
    private int id;
    private String module_id;
    private String module_name;
    private String module_icon;
    /**
     * Go2Util.goTo opens a non-empty outlink in place of the module route.
     */
    private String outlink;
    private String type;

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getModule_icon() {
        return module_icon;
    }

    public void setModule_icon(String module_icon) {
        this.module_icon = module_icon;
    }

    public String getOutlink() {
        return outlink;
    }

    public void setOutlink(String outlink) {
        this.outlink = outlink;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
