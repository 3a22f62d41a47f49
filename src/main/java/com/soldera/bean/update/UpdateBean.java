/*
 * Holds the details of an available app update: version code and name, package file and name,
 * target size, a forced-update flag and two update logs. Several accessor names differ from the
 * fields they use, so callers and serializers see different names for the same value.
 */
package com.soldera.bean.update;

public class UpdateBean {


    private String version_name;

    /**
     * Reads the field apk; setApk_file writes the same field.
     */
    public String getApk_file() {
        return apk;
    }

    public String getApk_name() {
        return apk_name;
    }

    /**
     * There is no setter for must, so it stays false unless it is filled some other way, such as
     * by reflection.
     */
    public boolean getMust() {
        return must;
    }

    public String getTarget_size() {
        return target_size;
    }

    /**
     * Backed by info_zh, while getUpdate_log_wei is backed by info_ha; the getters and the fields
     * do not share names.
     */
    public String getUpdate_log() {
        return info_zh;
    }

    public String getUpdate_log_wei() {
        return info_ha;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setApk_file(String apk_file) {
        apk = apk_file;
    }

    public void setApk_name(String apk_name) {
        this.apk_name = apk_name;
    }

    public void setTarget_size(String target_size) {
        this.target_size = target_size;
    }

    public void setUpdate_log(String update_log) {
        info_zh = update_log;
    }

    public void setUpdate_log_wei(String update_log_wei) {
        info_ha = update_log_wei;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    private String apk;
    private String apk_name;
    private String target_size;
    private String info_zh;
    private String info_ha;
    private int version_code;
    private boolean must;
}
