package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects;

import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

 public class RenderObject implements Serializable {

      public static final long serialVersionUID = 3741669080426329793L;

      public  String ex;
public     boolean mb, original, allowZoomAnimation, fm;
public     String getFrom;
public     int mVersion;
public      int depth;

      public  String themeName = unnamed.StringDecoder.decode("");
      public  String themeDesc = unnamed.StringDecoder.decode("");
    public RenderObject(){
        allowZoomAnimation = true;
        gyro = new float[]{0.4f, 0.2f, 0.05f};
        ex = null;
    }

    public RenderObject(JSONObject jsonObject) {

        original = jsonObject.optBoolean(unnamed.StringDecoder.decode(""));
        allowZoomAnimation = jsonObject.optBoolean(unnamed.StringDecoder.decode(""));
        depth = jsonObject.optInt(unnamed.StringDecoder.decode(""));
        ex = jsonObject.optString(unnamed.StringDecoder.decode(""));
        fm = jsonObject.optBoolean(unnamed.StringDecoder.decode(""));
        getFrom = jsonObject.optString(unnamed.StringDecoder.decode(""));
        // gyro
        JSONArray jsonArray = jsonObject.optJSONArray(unnamed.StringDecoder.decode(""));

        if(jsonArray != null) {
            gyro = new float[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                gyro[i] = (float) jsonArray.optDouble(i);
            }
        }
        mVersion = jsonObject.optInt(unnamed.StringDecoder.decode(""));
        mb = jsonObject.optBoolean(unnamed.StringDecoder.decode(""));
        themeDesc = jsonObject.optString(unnamed.StringDecoder.decode(""));
        themeName = jsonObject.optString(unnamed.StringDecoder.decode(""));
    }

    public float[] gyro;
    public RenderObject(String extraData){
        allowZoomAnimation = true;
        gyro = new float[]{0.4f, 0.2f, 0.05f};
        this.ex = extraData;
    }

    @Override
    public String toString(){
        return unnamed.StringDecoder.decode("") + themeName + "'" +
                unnamed.StringDecoder.decode("") + themeDesc + "'" +
                unnamed.StringDecoder.decode("") + getFrom + "'" +
                unnamed.StringDecoder.decode("") + allowZoomAnimation +
                unnamed.StringDecoder.decode("") + Arrays.toString(gyro) +
                unnamed.StringDecoder.decode("") + ex + "'" +
                unnamed.StringDecoder.decode("") + mVersion +
                unnamed.StringDecoder.decode("") + mb +
                unnamed.StringDecoder.decode("") + fm +
                '}';
    }
}
