/*
 * Carries one avatar's id, preview image and vip flag, and answers BaseBean's exec getters from
 * them: the int id comes back as a string (42 becomes "42") and there is no author photo, so
 * callers get null there.
 */
package com.dalritro.pipi.wallpaper.avatar;

import androidx.annotation.Keep;

import com.dalritro.pipi.wallpaper.base.bean.BaseBean;
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean;

/** 头像：头像列表接口返回的一项 */
@Keep
public class AvatarBean extends BaseBean {
    private int id;
    private String previewImage = "";
    private int vipFeatures;

    public String getPreviewImage() {
        return previewImage;
    }

    @Override
    public String getExecId() {
        return String.valueOf(id);
    }

    @Override
    public AuthorBean getExecAuthorPhoto() {
        return null;
    }

    @Override
    public int getExecVipFeatures() {
        return vipFeatures;
    }
}
