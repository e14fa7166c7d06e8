/*
 * Builds a picture from a server JSON object and joins its parts into one image address.
 */
package com.zenbefen.android.factory.bean;

import com.zenbefen.android.factory.util.json.JsonUtil;

import org.json.JSONObject;

/**
 * A picture as the server sends it: host, dir, filepath and filename.
 */
public class IndexPicBean {
    private String host;
    private String dir;
    private String filepath;
    private String filename;

    /**
     * Missing keys read as empty strings through JsonUtil, so a partial object still yields string
     * parts.
     */
    public static IndexPicBean parse(JSONObject object) {
        IndexPicBean bean = new IndexPicBean();
        bean.host = JsonUtil.parseJsonBykey(object, "host");
        bean.dir = JsonUtil.parseJsonBykey(object, "dir");
        bean.filepath = JsonUtil.parseJsonBykey(object, "filepath");
        bean.filename = JsonUtil.parseJsonBykey(object, "filename");
        return bean;
    }

    /**
     * Joins the parts with no separators, e.g. "h/" + "d/" + "p/" + "f.png" gives "h/d/p/f.png".
     */
    public String getUrl() {
        return host + dir + filepath + filename;
    }
}
