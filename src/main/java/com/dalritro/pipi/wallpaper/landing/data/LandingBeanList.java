package com.dalritro.pipi.wallpaper.landing.data;

import com.dalritro.pipi.wallpaper.home.bean.LandingBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The landing wallpapers handed to the preview screen, and the one to show first.
 */
public class LandingBeanList implements Serializable {

    /**
     * Index into listData of the item to show first; the preview clamps it to the list.
     */
    private int position;
    /**
     * Starts empty, so it is null only if a caller sets it to null.
     */
    private ArrayList<LandingBean> listData = new ArrayList<>();

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArrayList<LandingBean> getListData() {
        return listData;
    }

    public void setListData(ArrayList<LandingBean> listData) {
        this.listData = listData;
    }
}
